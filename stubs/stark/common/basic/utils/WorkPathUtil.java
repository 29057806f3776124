// Stand-in for the maker's SDK class stark.common.basic.utils.WorkPathUtil: output paths for
// produced videos under the app's files folder.
package stark.common.basic.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

public final class WorkPathUtil {
    private WorkPathUtil() {
    }

    /** A new path in files/work with srcPath's extension (".mp4" when srcPath is null or has none). */
    public static String generateVideoFilePath(String srcPath) {
        String ext = srcPath == null ? "" : FileUtils.getFileExtension(srcPath);
        return FileUtil.generateFilePath("/work", TextUtils.isEmpty(ext) ? ".mp4" : "." + ext);
    }
}
