// Stand-in for the maker's SDK view com.stark.imgedit.view.StickerView: draws the added sticker
// bitmaps (k: id -> bitmap, in adding order) centred in its padded area, each inside a help box
// while the box is shown.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {
    public final LinkedHashMap<Integer, Bitmap> k = new LinkedHashMap<>();
    private final Paint boxPaint = new Paint();
    private boolean showHelpBox = true;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(3);
    }

    /** Adds a sticker. */
    public void a(Bitmap bitmap) {
        k.put(k.size(), bitmap);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
        int i = 0;
        for (Bitmap bitmap : k.values()) {
            // At most half the area; later stickers are shifted so they do not hide earlier ones.
            float scale = Math.min(1f, Math.min(w / 2 / bitmap.getWidth(), h / 2 / bitmap.getHeight()));
            float bw = bitmap.getWidth() * scale / 2, bh = bitmap.getHeight() * scale / 2, off = 20 * i++;
            RectF dst = new RectF(cx - bw + off, cy - bh + off, cx + bw + off, cy + bh + off);
            canvas.drawBitmap(bitmap, null, dst, null);
            if (showHelpBox) {
                canvas.drawRect(dst, boxPaint);
            }
        }
    }
}
