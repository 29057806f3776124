// Stand-in for the maker's SDK view com.stark.imgedit.view.TextStickerView: draws its text in its
// colour at the centre, inside a help box while the box is shown.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class TextStickerView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint();
    private String text = "";
    private boolean showHelpToolFlag = true;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 24);
        textPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(3);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpToolFlag = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float x = getWidth() / 2f, y = getHeight() / 2f;
        canvas.drawText(text, x, y, textPaint);
        if (showHelpToolFlag) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            bounds.offset((int) (x - bounds.width() / 2f), (int) y);
            bounds.inset(-10, -10);
            canvas.drawRect(bounds, boxPaint);
        }
    }
}
