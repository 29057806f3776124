/*
 * Abstract binding for the video joining screen: a MyFullScreen video view with play image and
 * current and total time labels, a StkRecycleView of videos, add and delete rows, and back, save
 * and confirm images, all final fields assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoJointBinding extends ViewDataBinding {
    public final ImageView ivConfirm;
    /**
     * ivAdd and ivDelete are LinearLayouts despite their prefix, so they take layout calls, not
     * image ones.
     */
    public final LinearLayout ivAdd;
    public final LinearLayout ivDelete;
    public final ImageView ivPlay;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final StkRecycleView rvVideoList;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final MyFullScreen videoView;

    public ActivityVideoJointBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivConfirm
        , LinearLayout ivAdd
        , LinearLayout ivDelete
        , ImageView ivPlay
        , ImageView ivBack
        , ImageView ivSave
        , StkRecycleView rvVideoList
        , TextView tvCurrentTime
        , TextView tvTotalTime
        , MyFullScreen videoView
    ) {
        // No observed local fields are registered.
        super((Object) _bindingComponent, _root, 0);
        // Each final field takes the parameter of the same name, once.
        this.ivConfirm = ivConfirm;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivPlay = ivPlay;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.rvVideoList = rvVideoList;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
