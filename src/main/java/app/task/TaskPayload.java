package app.task;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;
import app.camera.callbacks.VideoEditCompleteTask;
import app.camera.callbacks.VideoEditSaveTask;

/**
 * Editor listener carrying a target and a text (the output path). kind 2 finishes a filter edit
 * with VideoEditSaveTask, kind 3 a text or sticker export with VideoEditCompleteTask; both run on
 * the main thread, with 0 for success and 1 for failure.
 */
public class TaskPayload implements OnEditorListener {
    public final int kind;
    public final Object target;
    public final Object text;

    public TaskPayload(int kind, Object target, Object text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    private void finish(int result) {
        Runnable task = kind == 3 ? new VideoEditCompleteTask(this, result) : new VideoEditSaveTask(this, result);
        new Handler(Looper.getMainLooper()).post(task);
    }

    @Override
    public void onSuccess() {
        finish(0);
    }

    @Override
    public void onFailure() {
        finish(1);
    }

    @Override
    public void onProgress(float progress) {
    }
}
