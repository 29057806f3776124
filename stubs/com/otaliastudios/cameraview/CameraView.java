// Stand-in for CameraView's (com.otaliastudios.cameraview) camera preview. There is no camera here:
// pictures are a plain grey frame of the view's size, and a recording is a short test clip that
// Debian's ffmpeg writes when it stops. Filter, facing and mode are only recorded; the lifecycle
// owner and picture size are ignored.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private Filter filter = Filters.NONE.newInstance();
    private Facing facing = Facing.BACK;
    private Mode mode = Mode.PICTURE;
    private boolean takingPicture;
    private File videoFile;
    private long videoStart;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPictureSize(SizeSelector selector) {
    }

    public boolean isTakingPicture() {
        return takingPicture;
    }

    public boolean isTakingVideo() {
        return videoFile != null;
    }

    /** Delivers a plain frame of the view's size (the screen's while the view is not laid out). */
    public void takePictureSnapshot() {
        takingPicture = true;
        PictureResult result = new PictureResult(frameSize(), Color.GRAY);
        main.post(() -> {
            takingPicture = false;
            for (CameraListener l : new ArrayList<>(listeners)) l.onPictureTaken(result);
        });
    }

    public void takeVideoSnapshot(File file) {
        videoFile = file;
        videoStart = SystemClock.elapsedRealtime();
        main.post(() -> {
            for (CameraListener l : new ArrayList<>(listeners)) l.onVideoRecordingStart();
        });
    }

    /** Writes a test clip as long as the recording (1 to 10 s), then reports the end and the video. */
    public void stopVideo() {
        File file = videoFile;
        if (file == null) return;
        videoFile = null;
        long seconds = Math.max(1, Math.min(10, (SystemClock.elapsedRealtime() - videoStart) / 1000));
        Size size = frameSize();
        // Even sides at most 480 wide, as the encoder needs.
        int w = Math.min(480, size.getWidth());
        int h = Math.max(2, size.getHeight() * w / size.getWidth()) & ~1;
        w = Math.max(2, w) & ~1;
        String testsrc = "testsrc=size=" + w + "x" + h + ":rate=25";
        new Thread(() -> {
            Exception error = null;
            try {
                file.getAbsoluteFile().getParentFile().mkdirs();
                Process p = new ProcessBuilder("ffmpeg", "-y", "-nostdin", "-loglevel", "error", "-f", "lavfi",
                        "-i", testsrc, "-f", "lavfi", "-i", "sine", "-t", String.valueOf(seconds), "-shortest",
                        "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getPath())
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (p.waitFor() != 0) error = new Exception("ffmpeg exit " + p.exitValue());
            } catch (Exception e) {
                error = e;
            }
            CameraException failure = error == null ? null : new CameraException(error);
            main.post(() -> {
                for (CameraListener l : new ArrayList<>(listeners)) {
                    l.onVideoRecordingEnd();
                    if (failure == null) l.onVideoTaken(new VideoResult(file));
                    else l.onCameraError(failure);
                }
            });
        }, "CameraView").start();
    }

    private Size frameSize() {
        if (getWidth() > 0 && getHeight() > 0) return new Size(getWidth(), getHeight());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return new Size(Math.max(1, dm.widthPixels), Math.max(1, dm.heightPixels));
    }
}
