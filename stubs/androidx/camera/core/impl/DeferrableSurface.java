// Stand-in for CameraX's internal surface holder (not on the class path); only the completer hook
// that MultiCallbackAdapter calls. No screen of this app reaches it.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DeferrableSurface {
    public static Object a(DeferrableSurface surface, CallbackToFutureAdapter.Completer<?> completer) {
        return "DeferrableSurface";
    }
}
