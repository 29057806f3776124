/*
 * Wraps one HistoryNavigator so BitmapHistory can ask it to refresh its buttons.
 */
package imgedit.history;

/**
 * 功能：变更历史的持有者 <br>
 */

public final class HistoryHolder {

    public final HistoryNavigator navigator;

    public HistoryHolder(HistoryNavigator navigator) {
        this.navigator = navigator;
    }
}
