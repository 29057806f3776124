package api;

/**
 * Result of an API request: success flag, message and the result object (null on failure).
 */
public interface ApiResultListener {
    void onResult(boolean success, String msg, Object data);
}
