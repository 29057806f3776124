// Stand-in for the maker's SDK class stark.common.basic.utils.PermissionUtil (plain): only the
// callback type its callers implement.
package stark.common.basic.utils;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface ISimpleCallback {
        void onGranted(boolean all);
    }
}
