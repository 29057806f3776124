/*
 * Acts only after each text change and reads the current text from the host's own field rather
 * than from the Editable. Kind 0 passes the password field to PrivateAlbumActivity.applyPassword,
 * and any other kind copies the text edit into the video editor's text sticker.
 */
package app.camera.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import flc.ast.BaseAc;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.activity.VideoEditActivity;

public final class TextChangeWatcher implements TextWatcher {

    public final int kind;
    public final BaseAc host;

    public TextChangeWatcher(BaseAc host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0: {
                PrivateAlbumActivity activity = (PrivateAlbumActivity) host;
                // This runs on every edit, so the password is applied to each partial value as it
                // is typed.
                PrivateAlbumActivity.applyPassword(activity, activity.mDataBinding.etPassword.getText().toString());
                break;
            }
            default: {
                VideoEditActivity activity = (VideoEditActivity) host;
                String text = activity.mDataBinding.textEdit.getText().toString();
                activity.mDataBinding.textStickerView.setText(text);
                break;
            }
        }
    }

}
