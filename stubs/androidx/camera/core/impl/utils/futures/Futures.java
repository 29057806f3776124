// Stand-in for CameraX's internal future helpers (not on the class path); only the completer hook
// that MultiCallbackAdapter calls. No screen of this app reaches it.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Futures {
    public static Object a(z.a_2 future, CallbackToFutureAdapter.Completer<?> completer) {
        return "Futures";
    }
}
