/*
 * Keeps an undo history of up to ten bitmaps in order, with currentIndex pointing at the one shown
 * and set to -1 while the history is empty. Adding after stepping back drops and recycles every
 * newer entry, and adding past capacity recycles the oldest. Each addition tells every registered
 * HistoryHolder's navigator to refresh its buttons. addBitmap and trim lock on this object, the
 * same lock HistoryNavigator takes when it moves currentIndex.
 */
package imgedit.history;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 功能：用于记录历史变化的bitmap <br>
 */
public final class BitmapHistory {
    public final LinkedList<Bitmap> bitmaps = new LinkedList<>();

    public final int capacity = 10;

    public int currentIndex = -1;

    public final ArrayList<HistoryHolder> listeners = new ArrayList<>(2);

    /**
     * Returns null when currentIndex is outside the list or the bitmap there has been recycled.
     */
    public Bitmap getCurrentBitmap() {
        if (currentIndex >= 0 && currentIndex < bitmaps.size()) {
            Bitmap bitmap = bitmaps.get(currentIndex);
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }
        return null;
    }

    public void notifyListeners() {
        for (HistoryHolder listener : listeners) {
            listener.navigator.updateButtons();
        }
    }

    // region bitmap相关

    public synchronized void addBitmap(Bitmap bitmap) {
        // Null or recycled input is ignored, with no change and no notification. For example, with
        // five entries and currentIndex 2, entries 4 and 3 are dropped first, and the new bitmap
        // then lands at index 3.
        if (bitmap != null && !bitmap.isRecycled()) {
            // 回退的过程中，变更了图片
            while (true) {
                // 循环删除
                if (currentIndex == bitmaps.size() - 1) {
                    break;
                }
                Bitmap bitmap1 = bitmaps.pollLast();
                if (bitmap1 != null && !bitmap1.isRecycled()) {
                    bitmap1.recycle();
                }
            }
            // 检查是否已经添加过，以确保不重复添加
            Bitmap tmp = null;
            // The check compares by reference, so an equal but separate bitmap is added again,
            // while the same instance is moved to the end instead of appearing twice.
            for (Bitmap bitmap1 : bitmaps) {
                if (bitmap == bitmap1 && !bitmap.isRecycled()) {
                    tmp = bitmap;
                    break;
                }
            }
            // 如果已经添加过，需要重新置于最后
            if (tmp != null) {
                bitmaps.remove(tmp);
                bitmaps.addLast(tmp);
                trim();
            } else {
                bitmaps.addLast(bitmap);
                trim();
            }
            currentIndex = bitmaps.size() - 1;
            notifyListeners();
        }
    }

    /**
     * 回收过多的bitmap
     */
    public synchronized void trim() {
        while (bitmaps.size() > capacity) {
            Bitmap bitmap = bitmaps.pollFirst();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    // endregion
}
