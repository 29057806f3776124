/*
 * One-method callback that the edit dialog's edit button invokes.
 */
package dialog.callbacks;

/**
 * 视频编辑监听
 */
public interface EditActionListener {
    void onEdit();
}
