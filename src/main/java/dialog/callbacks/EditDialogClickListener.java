/*
 * Routes a click on one of the edit dialog's buttons to the listener that the dialog holds for
 * that action. The listener is chosen by a fixed action code.
 */
package dialog.callbacks;

import android.view.View;

import flc.ast.dialog.EditDialog;

public final class EditDialogClickListener implements View.OnClickListener {

    public final EditDialog dialog;
    /**
     * The code is fixed at construction, so each instance serves exactly one button.
     */
    public final int action;

    public EditDialogClickListener(EditDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    // action: 0 edit, 1 delete, anything else play
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                EditDialog.getEditPath(dialog).onEdit();
                break;
            case 1:
                EditDialog.getDelPath(dialog).onDelete();
                break;
            default:
                // The play listener is fetched through the accessor getSavePath.
                EditDialog.getSavePath(dialog).onPlay();
                break;
        }
    }
}
