// Stand-in for the bottom track view library's (com.banshengyanyu.bottomtrackviewlib) clip track:
// a plain bar with two handles; dragging one reports the clip times (ms) to the listener.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import clip.ClipVideoListener;

public class ScrollClipVideoTrackView extends View {
    /** Left and right handle pictures; a plain bar is drawn where null. */
    public Bitmap r;
    public Bitmap s;
    private final Paint paint = new Paint();
    private int borderColor = Color.WHITE;
    private TrackModel.ClipVideoMode clipVideoMode = TrackModel.ClipVideoMode.PREVIEW;
    private ClipVideoListener listener;
    private long wholeLen;
    private long start;
    private long end;
    private boolean draggingLeft;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the video of videoWholeLen ms with the first clipLen ms selected. */
    public void a(String videoPath, long videoWholeLen, long clipLen) {
        wholeLen = videoWholeLen;
        start = 0;
        end = Math.min(clipLen, videoWholeLen);
        invalidate();
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    /** CLIP is the only mode. */
    public void setMode(TrackModel.ClipMode mode) {
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    /** The track itself (one view here). */
    public ScrollClipVideoTrackView getClipVideoTrackView() {
        return this;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    private long toPos(long time) {
        return wholeLen <= 0 ? 0 : time * getWidth() / wholeLen;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = (int) toPos(start), right = (int) toPos(end), h = getHeight(), handle = Math.max(4, h / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(borderColor);
        canvas.drawRect(left, 2, right, h - 2, paint);
        paint.setStyle(Paint.Style.FILL);
        drawHandle(canvas, r, new Rect(left, 0, left + handle, h));
        drawHandle(canvas, s, new Rect(right - handle, 0, right, h));
    }

    private void drawHandle(Canvas canvas, Bitmap bitmap, Rect at) {
        if (bitmap != null) canvas.drawBitmap(bitmap, null, at, null);
        else if (clipVideoMode == TrackModel.ClipVideoMode.OPERATION) canvas.drawRect(at, paint);
    }

    /** Drags the handle nearer the touch; in PREVIEW mode touches are not taken. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || wholeLen <= 0 || getWidth() <= 0) return false;
        long time = Math.max(0, Math.min(wholeLen, (long) (event.getX() * wholeLen / getWidth())));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(time - start) <= Math.abs(time - end);
            return true;
        }
        if (draggingLeft) start = Math.min(time, end);
        else end = Math.max(time, start);
        invalidate();
        if (listener != null && draggingLeft) {
            listener.clipLeftSliderChange(wholeLen, end, end - start, toPos(start), toPos(end));
        } else if (listener != null) {
            listener.clipRightSliderChange(wholeLen, start, end - start, toPos(start), toPos(end));
        }
        return true;
    }
}
