package dialog.callbacks;

/**
 * Called when the dialog's delete action, code 1, is clicked.
 */
public interface VideoDeleteListener {
    void onDelete();
}
