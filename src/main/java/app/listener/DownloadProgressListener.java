package app.listener;

/**
 * Result of a long video job (compress, speed, cut, join): progress in percent, then either the
 * output path or a failure.
 */
public interface DownloadProgressListener {
    void onFailure();

    void onProgress(int progress);

    void onSuccess(String path);
}
