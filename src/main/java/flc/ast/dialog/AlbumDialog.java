/*
 * Shows a small undimmed popup with a single delete entry, placed near a point the caller supplies
 * through setX and setY. onCreate inflates the layout, and the delete view's click goes to an
 * ActivityClickListener built with this dialog and code 3. The stored TranslateResultListener is
 * read back through the static getDelPath.
 */
package flc.ast.dialog;

import app.camera.callbacks.ActivityClickListener;

import dialog.callbacks.TranslateResultListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import flc.ast.R;

public class AlbumDialog extends Dialog {
    private TextView tvDelete;
    /**
     * Reference point for placement. show subtracts fixed offsets from it, so set both values
     * before calling show.
     */
    public int x = 0;
    public int y = 0;
    private TranslateResultListener delPath;

    public AlbumDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    // Static accessor used by the click listener to reach the delete callback.
    public static TranslateResultListener getDelPath(AlbumDialog dialog) {
        return dialog.delPath;
    }

    /**
     * This must run after setContentView, because findViewById searches the content view.
     */
    private void initView() {
        tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new ActivityClickListener(this, 3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_album);
        initView();
    }

    public void setDelPath(TranslateResultListener delPath) {
        this.delPath = delPath;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public void show() {
        // The window is adjusted after super.show(), so by then the first show has already run
        // onCreate and inflated the layout.
        super.show();
        Window win = this.getWindow();
        // A dim amount of 0 leaves the screen behind the popup undarkened.
        win.setDimAmount(0.0F);
        win.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, a point of (500, 800) places the popup's top-left corner at (190, 600).
        // With the default (0, 0) it lands at (-310, -200).
        params.y = this.y - 200;
        params.x = this.x - 310;
        this.getWindow().getDecorView().setPaddingRelative(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }
}
