// Stand-in for CameraX's internal camera registry (not on the class path); only the completer hook
// that MultiCallbackAdapter calls. No screen of this app reaches it.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraRepository {
    public static Object b(CameraRepository repository, CallbackToFutureAdapter.Completer<?> completer) {
        return "CameraRepository";
    }
}
