/*
 * Shows one image full screen by loading, with Glide, the path placed in the static imgPath before
 * the activity starts. An empty path leaves the view blank, and the back view is wired through
 * ActivityClickListener.
 */
package flc.ast.activity;

import app.camera.callbacks.ActivityClickListener;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLookImgBinding;

public class LookImgActivity extends BaseAc<ActivityLookImgBinding> {

    public static String imgPath="";

    @Override
    public int onCreate() {
        return R.layout.activity_look_img;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)){
            return;
        }

        Glide.with(this).load(imgPath).into(mDataBinding.photoView);

    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new ActivityClickListener(this, 2));
    }
}
