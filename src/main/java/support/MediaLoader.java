/*
 * Queries the media store for one kind of media and copies each row into a new selection entity:
 * the file path, plus the duration for videos. The cursor is closed on every way out of the read
 * loop.
 */
package support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

/**
 * Reads the device's media store: type 1 gives the pictures, type 2 the videos, newest first.
 * Never returns null; an unavailable store gives an empty list.
 */
public class MediaLoader {
    public static ArrayList<SelectMediaEntity> query(Context context, int type) {
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        // Any type other than 2, not only 1, falls through to the picture store.
        boolean video = type == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Rows are read by column index, so DATA must stay first and DURATION second; the picture
        // query asks only for DATA.
        String[] columns = video ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        // Sorting by DATE_MODIFIED descending puts the most recently changed file first.
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor means the store could not be queried; the empty list goes back instead.
        if (cursor == null) return list;
        try {
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(0));
                // Column 1 exists only in the video projection, so pictures never read it.
                if (video) entity.setDuration(cursor.getLong(1));
                list.add(entity);
            }
        } finally {
            // This runs even if reading a row throws, so the cursor is never left open.
            cursor.close();
        }
        return list;
    }
}
