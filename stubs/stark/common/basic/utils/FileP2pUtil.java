// Stand-in for the maker's SDK class stark.common.basic.utils.FileP2pUtil: copies a private file
// into the public Movies or Pictures folder.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public final class FileP2pUtil {
    private FileP2pUtil() {
    }

    public static boolean copyPrivateVideoToPublic(Context context, String path) {
        return copyPrivateVideoToPublic(context, path, FileUtils.getFileName(path));
    }

    /** Copies path to Movies/name. */
    public static boolean copyPrivateVideoToPublic(Context context, String path, String name) {
        return copy(context, path, Environment.DIRECTORY_MOVIES, name);
    }

    public static boolean copyPrivateImgToPublic(Context context, String path) {
        return copy(context, path, Environment.DIRECTORY_PICTURES, FileUtils.getFileName(path));
    }

    private static boolean copy(Context context, String path, String type, String name) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(type), name);
        boolean ok = FileUtils.copy(path, dest.getPath());
        if (ok) {
            MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        }
        return ok;
    }
}
