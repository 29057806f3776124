/*
 * A Glide bitmap transformation that crops each picture to a square whose side is its shorter
 * edge. The square's side comes only from the source, not from the requested output size.
 * Equality, hash and disk-cache key all come from one fixed id, so Glide's caches treat every
 * instance as the same transformation.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Album cover: the centre square of the picture.
 */
public class CoverTransformation extends BitmapTransformation {
    private static final String ID = "transform.CoverTransformation";

    public CoverTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For an 800x600 source the side is 600, and centerCrop takes the middle 600x600 region.
        int side = Math.min(toTransform.getWidth(), toTransform.getHeight());
        return TransformationUtils.centerCrop(pool, toTransform, side, side);
    }

    @Override
    public boolean equals(Object o) {
        // All instances compare equal, so cached results made by one instance are reused by
        // another.
        return o instanceof CoverTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is the charset Glide's Key interface defines, so the key bytes stay stable.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
