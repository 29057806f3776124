// Stand-in for the maker's SDK class stark.common.basic.utils.ResUtil: app resource lookup.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

public final class ResUtil {
    private ResUtil() {
    }

    public static String getStr(int resId) {
        return Utils.getApp().getString(resId);
    }
}
