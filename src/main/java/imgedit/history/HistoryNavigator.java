/*
 * Moves through a BitmapHistory one step back or forward when its prev or next view is clicked.
 * Each button is shown only when a step in that direction exists.
 */
package imgedit.history;

import android.graphics.Bitmap;
import android.view.View;

import com.stark.imgedit.ImgEditActivity;

/**
 *  上一步/下一步：切换历史中的bitmap，并更新按钮的可见性
 */

public final class HistoryNavigator implements View.OnClickListener {
    public View                 panel;
    public View                 prevButton;
    public View                 nextButton;
    public BitmapHistory        history;
    public HistoryHolder holder;
    public ImgEditActivity editActivity;
    
    public void updateButtons() {
        // With three entries at index 2, prev is visible and next is gone; at index 0, only next
        // shows.
        int prev = history.currentIndex - 1;
        prevButton.setVisibility(prev >= 0 && prev < history.bitmaps.size() ? View.VISIBLE : View.GONE);
        int next = history.currentIndex + 1;
        nextButton.setVisibility(next >= 0 && next < history.bitmaps.size() ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void onClick(View v) {
        Bitmap bitmap = null;
        if (v == prevButton) {
            // The index change, the lookup and the button refresh all run under the history lock.
            // The activity is updated after the lock is released, and only when a live bitmap was
            // found, so an out-of-range index leaves the image unchanged.
            synchronized(history) {
                --history.currentIndex;
                bitmap = history.getCurrentBitmap();
                history.notifyListeners();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                editActivity.changeMainBitmap(bitmap, false);
            }
        } else if (v == nextButton) {
            synchronized(history) {
                ++history.currentIndex;
                bitmap = history.getCurrentBitmap();
                history.notifyListeners();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                editActivity.changeMainBitmap(bitmap, false);
            }
        }
    }
}
