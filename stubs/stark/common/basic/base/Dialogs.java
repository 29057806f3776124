// Stand-in helper of the maker's SDK base classes: the message dialog behind showDialog(String).
package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;

final class Dialogs {
    private Dialogs() {
    }

    static AlertDialog show(Context context, AlertDialog dialog, String msg) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).setMessage(msg).setCancelable(false).create();
        } else {
            dialog.setMessage(msg);
        }
        dialog.show();
        return dialog;
    }
}
