package listeners;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;
import app.listener.DownloadProgressListener;
import media.VideoZipProcessor;

/**
 * Turns the editor's events into the app's progress callback on the main thread: progress as a
 * whole percent, success with the output path, or failure. The callers' kind and processor are
 * not needed.
 */
public class CompressResultListener implements OnEditorListener {
    public final DownloadProgressListener callback;
    public final String outPath;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CompressResultListener(int kind, VideoZipProcessor processor, DownloadProgressListener callback, String outPath) {
        this.callback = callback;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        handler.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        handler.post(callback::onFailure);
    }

    @Override
    public void onProgress(float progress) {
        // The editor reports 0..1; 0.425 becomes 42.
        int percent = (int) (progress * 100);
        handler.post(() -> callback.onProgress(percent));
    }
}
