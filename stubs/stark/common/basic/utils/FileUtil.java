// Stand-in for the maker's SDK class stark.common.basic.utils.FileUtil: unique file paths under
// the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public final class FileUtil {
    private static long lastStamp;

    private FileUtil() {
    }

    /** Returns files/<dir>/<time stamp><suffix>; dir starts with "/", suffix with ".". */
    public static String generateFilePath(String dir, String suffix) {
        return generateFilePath(dir, suffix, null);
    }

    /** Like above, the name starting with the name of srcPath when given. */
    public static synchronized String generateFilePath(String dir, String suffix, String srcPath) {
        // The stamp grows on every call, so two paths made in the same millisecond differ.
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        String name = srcPath == null ? "" : FileUtils.getFileNameNoExtension(srcPath) + "_";
        String folder = PathUtils.getInternalAppFilesPath() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + name + lastStamp + suffix;
    }
}
