/*
 * One-method callback that the edit dialog's default (play) button invokes.
 */
package dialog.callbacks;

public interface PlayActionListener {
    void onPlay();
}
