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
        if (SPUtil.getBoolean(mContext, "isHavePassword",false)){
            isSetPass=false;

            ((ActivityPrivateAlbumBinding) mDataBinding).tvPrompt.setText(R.string.input_password);
            ((ActivityPrivateAlbumBinding) mDataBinding).tvTitle.setText(R.string.forget_password);
            ((ActivityPrivateAlbumBinding) mDataBinding).tvForget.setVisibility(View.VISIBLE);
        }else{
            isSetPass=true;

            ((ActivityPrivateAlbumBinding) mDataBinding).tvTitle.setText(R.string.set_password);
            ((ActivityPrivateAlbumBinding) mDataBinding).tvPrompt.setText(R.string.set_my_private);
            ((ActivityPrivateAlbumBinding) mDataBinding).tvForget.setVisibility(View.GONE);
        }

        ((ActivityPrivateAlbumBinding) mDataBinding).etPassword.addTextChangedListener(new TextChangeWatcher(this,0));
    }

    @Override
    public void initView() {
        ((ActivityPrivateAlbumBinding) mDataBinding).ivBack.setOnClickListener(this);
        ((ActivityPrivateAlbumBinding) mDataBinding).tvForget.setOnClickListener(this);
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
            case 2131362342:
                finish();
                break;
            case 2131362343:
                isForget=true;

                dialogTitle.setText(2131820848);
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
                    String myAns=SPUtil.getString(mContext, "myAnswer","");
                    if (myAns.equals(answer)){
                        isForget=false;
                        isAgain=false;

                        myPasswordDialog.dismiss();

                        isSetPass=true;

                        ((ActivityPrivateAlbumBinding) mDataBinding).tvPrompt.setText(R.string.password_forgot);
                        ((ActivityPrivateAlbumBinding) mDataBinding).tvForget.setVisibility(View.GONE);
                    }else{
                        ToastUtils.showShort(R.string.answer_error);
                    }

                    return;
                }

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

    private void setPassword(String editable) {
        clearView();
        switch (editable.length()){
            case 1:
                ((ActivityPrivateAlbumBinding) mDataBinding).dot1.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 2:
                ((ActivityPrivateAlbumBinding) mDataBinding).dot1.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot2.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 3:
                ((ActivityPrivateAlbumBinding) mDataBinding).dot1.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot2.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot3.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 4:
                ((ActivityPrivateAlbumBinding) mDataBinding).dot1.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot2.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot3.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot4.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 5:
                ((ActivityPrivateAlbumBinding) mDataBinding).dot1.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot2.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot3.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot4.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot5.setBackgroundResource(R.drawable.shape_password_yes);
                break;
            case 6:
                ((ActivityPrivateAlbumBinding) mDataBinding).dot1.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot2.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot3.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot4.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot5.setBackgroundResource(R.drawable.shape_password_yes);
                ((ActivityPrivateAlbumBinding) mDataBinding).dot6.setBackgroundResource(R.drawable.shape_password_yes);

                isRight(editable);
                break;
        }
    }

    private void isRight(String editable) {
        if (isSetPass){//设置密码
            if (isAgain){//确认密码

                if (oldPass.equals(editable)){
                    clearView();

                    ((ActivityPrivateAlbumBinding) mDataBinding).tvPrompt.setText(R.string.please_input_again);
                    ((ActivityPrivateAlbumBinding) mDataBinding).etPassword.setText("");

                    dialogTitle.setText(2131820847);
                    dialogAnswer.setText("");
                    myPasswordDialog.show();

                }else{
                    clearView();

                    ((ActivityPrivateAlbumBinding) mDataBinding).tvPrompt.setText(R.string.password_error);
                    ((ActivityPrivateAlbumBinding) mDataBinding).etPassword.setText("");
                }


            }else{
                isAgain=true;
                clearView();

                oldPass=editable;

                ((ActivityPrivateAlbumBinding) mDataBinding).tvPrompt.setText(R.string.please_input_again);
                ((ActivityPrivateAlbumBinding) mDataBinding).etPassword.setText("");
            }

        }else{//直接输入密码
            String myPassword = SPUtil.getString(mContext, "myPassword", "");
            if (myPassword.equals(editable)) {//密码正确

                MyAlbumActivity.albumName= FileUtils.getFileName(albumFile);
                MyAlbumActivity.albumFile=albumFile;
                startActivity(MyAlbumActivity.class);

                finish();
            }else{
                clearView();

                ((ActivityPrivateAlbumBinding) mDataBinding).tvPrompt.setText(R.string.password_error);
                ((ActivityPrivateAlbumBinding) mDataBinding).etPassword.setText("");
            }
        }
    }

    private void clearView() {
        ((ActivityPrivateAlbumBinding) mDataBinding).dot1.setBackgroundResource(R.drawable.shape_password_un);
        ((ActivityPrivateAlbumBinding) mDataBinding).dot2.setBackgroundResource(R.drawable.shape_password_un);
        ((ActivityPrivateAlbumBinding) mDataBinding).dot3.setBackgroundResource(R.drawable.shape_password_un);
        ((ActivityPrivateAlbumBinding) mDataBinding).dot4.setBackgroundResource(R.drawable.shape_password_un);
        ((ActivityPrivateAlbumBinding) mDataBinding).dot5.setBackgroundResource(R.drawable.shape_password_un);
        ((ActivityPrivateAlbumBinding) mDataBinding).dot6.setBackgroundResource(R.drawable.shape_password_un);
    }
}
