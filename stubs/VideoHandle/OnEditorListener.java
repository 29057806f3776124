// Stand-in for the VideoHandle (EpMedia) editor callback: the result of one ffmpeg run.
package VideoHandle;

/**
 * Called on the ffmpeg worker thread, not on the main thread.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress goes from 0 to 1. */
    void onProgress(float progress);
}
