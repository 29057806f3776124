/*
 * Guards the folder in the static albumFile with a six-character password kept through SPUtil
 * under the keys isHavePassword, myPassword and myAnswer. With no stored password the screen is in
 * set mode: the first six characters are kept in oldPass, a second entry must match them, and then
 * a dialog asks for a recovery answer. Confirming that dialog stores all three values and closes
 * the screen. With a stored password, six characters are compared to myPassword, and a match fills
 * MyAlbumActivity's statics and opens it. The forget link reuses the same dialog to check the
 * stored answer and, if it matches, switches the screen into set mode. The flags isSetPass,
 * isAgain and isForget decide which step the next entry or dialog confirm belongs to.
 */
package flc.ast.activity;

import app.camera.callbacks.TextChangeWatcher;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPrivateAlbumBinding;

import stark.common.basic.utils.SPUtil;

public class PrivateAlbumActivity extends BaseAc<ActivityPrivateAlbumBinding> {

    /**
     * Set before the activity starts, and passed on to MyAlbumActivity when the password matches.
     */
    public static String albumFile="";

    private boolean isSetPass=false;
    private boolean isAgain=false;
    private boolean isForget=false;

    private Dialog myPasswordDialog;

    private TextView dialogTitle;
    private EditText dialogAnswer;

    private String oldPass="";

    @Override
    public int onCreate() {
        return R.layout.activity_private_album;
    }

    @Override
    public void initData() {
        // The stored flag decides the mode. When it is absent, set mode is used and the forget
        // link is hidden, since there is no answer to check.
        if (SPUtil.getBoolean(mContext, "isHavePassword",false)){
            isSetPass=false;

            mDataBinding.tvPrompt.setText(R.string.input_password);
            mDataBinding.tvTitle.setText(R.string.forget_password);
            mDataBinding.tvForget.setVisibility(View.VISIBLE);
        }else{
            isSetPass=true;

            mDataBinding.tvTitle.setText(R.string.set_password);
            mDataBinding.tvPrompt.setText(R.string.set_my_private);
            mDataBinding.tvForget.setVisibility(View.GONE);
        }

        mDataBinding.etPassword.addTextChangedListener(new TextChangeWatcher(this,0));
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvForget.setOnClickListener(this);
        passwordDialog();
    }

    private void passwordDialog() {
        myPasswordDialog = new Dialog(mContext,R.style.dialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_password, null);
        myPasswordDialog.setContentView(dialogView);
        Window dialogWindow = myPasswordDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is 90 percent of the screen, for example 972 px on a 1080 px display. One
        // dialog serves both the recovery question while setting a password and the answer check
        // after forgetting, and the two uses are told apart by isForget and the title.
        p.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(p);

        //忘记密码问题回答
        dialogTitle=dialogView.findViewById(R.id.dialogTitle);
        dialogAnswer=dialogView.findViewById(R.id.dialogAnswer);
        TextView dialogSure=dialogView.findViewById(R.id.dialogSure);
        dialogSure.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ivPrivateBack:
                finish();
                break;
            case R.id.tvForget:
                isForget=true;

                dialogTitle.setText(R.string.answer_title);
                dialogAnswer.setText("");

                myPasswordDialog.show();
                break;
            case R.id.dialogSure:
                String answer = dialogAnswer.getText().toString();
                if (TextUtils.isEmpty(answer)){
                    ToastUtils.showShort(R.string.please_input_answer);
                    return;
                }
                if (isForget){
                    // A missing stored answer reads as an empty string, which never equals the
                    // non-empty answer here, so recovery fails until an answer has been saved.
                    String myAns=SPUtil.getString(mContext, "myAnswer","");
                    if (myAns.equals(answer)){
                        // On a match the flags reset, so the next six characters start a fresh
                        // set-and-confirm cycle. A wrong answer only shows a toast and keeps the
                        // dialog open.
                        isForget=false;
                        isAgain=false;

                        myPasswordDialog.dismiss();

                        isSetPass=true;

                        mDataBinding.tvPrompt.setText(R.string.password_forgot);
                        mDataBinding.tvForget.setVisibility(View.GONE);
                    }else{
                        ToastUtils.showShort(R.string.answer_error);
                    }

                    return;
                }

                // This is reached only while setting a password: oldPass holds the confirmed
                // password and the answer becomes the recovery answer. The screen then closes
                // without opening the album.
                SPUtil.putBoolean(mContext, "isHavePassword",true);
                SPUtil.putString(mContext, "myPassword",oldPass);
                SPUtil.putString(mContext, "myAnswer",answer);

                ToastUtils.showShort(R.string.set_password_success);
                finish();
                break;
        }
    }

    public static void applyPassword(PrivateAlbumActivity activityAct, String s) {
        activityAct.setPassword(s);
    }

    /**
     * Every call first empties all six dots, then fills the first N dots for a text of length N,
     * so deleting characters also clears dots; for example "123" fills dots 1 to 3. The entry is
     * checked only at exactly six characters, and a length of zero or above six leaves every dot
     * empty.
     */
    private void setPassword(String editable) {
        clearView();
        switch (editable.length()){
            case 1:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 2:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 3:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot3.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 4:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot3.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot4.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 5:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot3.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot4.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot5.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 6:
                mDataBinding.dot1.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot2.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot3.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot4.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot5.setBackgroundResource(R.drawable.shape_password_yes);
                mDataBinding.dot6.setBackgroundResource(R.drawable.shape_password_yes);

                isRight(editable);
                break;
        }
    }

    private void isRight(String editable) {
        if (isSetPass){//设置密码
            if (isAgain){//确认密码

                // On a match the field is cleared and the dialog asks for the recovery answer; the
                // password is not stored until that dialog is confirmed. A mismatch keeps isAgain
                // true and oldPass unchanged, so the next six characters are compared with the
                // first entry again.
                if (oldPass.equals(editable)){
                    clearView();

                    mDataBinding.tvPrompt.setText(R.string.please_input_again);
                    mDataBinding.etPassword.setText("");

                    dialogTitle.setText(R.string.set_answer_title);
                    dialogAnswer.setText("");
                    myPasswordDialog.show();

                }else{
                    clearView();

                    mDataBinding.tvPrompt.setText(R.string.password_error);
                    mDataBinding.etPassword.setText("");
                }


            }else{
                isAgain=true;
                clearView();

                // The first full entry is kept, and the field is cleared for the confirmation
                // pass.
                oldPass=editable;

                mDataBinding.tvPrompt.setText(R.string.please_input_again);
                mDataBinding.etPassword.setText("");
            }

        }else{//直接输入密码
            // With no stored value this reads as an empty string, which a six-character entry
            // never equals.
            String myPassword = SPUtil.getString(mContext, "myPassword", "");
            if (myPassword.equals(editable)) {//密码正确

                // Both statics are filled before the start because MyAlbumActivity reads them in
                // initData. Finishing removes this screen, so going back does not return to it.
                MyAlbumActivity.albumName= FileUtils.getFileName(albumFile);
                MyAlbumActivity.albumFile=albumFile;
                startActivity(MyAlbumActivity.class);

                finish();
            }else{
                clearView();

                mDataBinding.tvPrompt.setText(R.string.password_error);
                mDataBinding.etPassword.setText("");
            }
        }
    }

    private void clearView() {
        mDataBinding.dot1.setBackgroundResource(R.drawable.shape_password_un);
        mDataBinding.dot2.setBackgroundResource(R.drawable.shape_password_un);
        mDataBinding.dot3.setBackgroundResource(R.drawable.shape_password_un);
        mDataBinding.dot4.setBackgroundResource(R.drawable.shape_password_un);
        mDataBinding.dot5.setBackgroundResource(R.drawable.shape_password_un);
        mDataBinding.dot6.setBackgroundResource(R.drawable.shape_password_un);
    }
}
