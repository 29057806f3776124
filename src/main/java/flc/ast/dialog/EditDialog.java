/*
 * Shows an undimmed popup with edit, delete and save entries, placed near a point the caller sets
 * through setX and setY. onCreate inflates the layout, and initView sends each entry's click to an
 * EditDialogClickListener built with this dialog and its own code. The setters store the three
 * callbacks, and the static getters read them back, taking the dialog as an argument.
 */
package flc.ast.dialog;

import dialog.callbacks.EditDialogClickListener;
import dialog.callbacks.EditActionListener;
import dialog.callbacks.PlayActionListener;
import dialog.callbacks.VideoDeleteListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import flc.ast.R;

public class EditDialog extends Dialog {
    private TextView tvEdit;
    private TextView tvDelete;
    private TextView tvSave;
    /**
     * Anchor point for placement. show moves the popup 120 right of x and 40 above y, so set both
     * values before calling show.
     */
    public int x = 0;
    public int y = 0;
    /**
     * Callbacks held for the click listener. Each stays null until its setter is called.
     */
    private PlayActionListener savePath;
    private VideoDeleteListener delPath;
    private EditActionListener editPath;

    public EditDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    // Static accessors used by the click listener to reach the callbacks.
    public static VideoDeleteListener getDelPath(EditDialog dialog) {
        return dialog.delPath;
    }

    public static EditActionListener getEditPath(EditDialog dialog) {
        return dialog.editPath;
    }

    public static PlayActionListener getSavePath(EditDialog dialog) {
        return dialog.savePath;
    }

    /**
     * The views exist only after setContentView in onCreate, which is why this runs there and not
     * in the constructor.
     */
    private void initView() {
        tvEdit = findViewById(R.id.tv_edit);
        tvDelete = findViewById(R.id.tv_delete);
        tvSave = findViewById(R.id.tv_save);
        // Each listener gets a distinct code from 0 to 2, tied to the view it is attached to.
        tvEdit.setOnClickListener(new EditDialogClickListener(this, 0));
        tvDelete.setOnClickListener(new EditDialogClickListener(this, 1));
        tvSave.setOnClickListener(new EditDialogClickListener(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        initView();
    }

    public void setDelPath(VideoDeleteListener delPath) {
        this.delPath = delPath;
    }

    public void setEditPath(EditActionListener editPath) {
        this.editPath = editPath;
    }

    public void setSavePath(PlayActionListener savePath) {
        this.savePath = savePath;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public void show() {
        super.show();
        Window win = this.getWindow();
        win.setDimAmount(0.0F);
        // Top-start gravity makes params.x and params.y offsets from the window's top-left corner.
        win.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, an anchor of (100, 300) puts the popup at (220, 260).
        params.y = this.y - 40;
        params.x = this.x + 120;
        // Removing the decor padding keeps the popup's content flush with the computed position.
        this.getWindow().getDecorView().setPaddingRelative(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }
}
