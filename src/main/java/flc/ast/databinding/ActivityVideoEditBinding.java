/*
 * Abstract binding for the video editing screen, holding its views as final fields that the
 * constructor fills in one pass: two ScrollClipVideoTrackView tracks, the MyFullScreen video view
 * with play image and time labels, StickerView and TextStickerView with a text EditText, seven
 * LinearLayout rows, five StkRecycleView lists, and back, save and confirm images. Subclasses must
 * pass the views in the exact parameter order; because many share a type, swapping two neighbours
 * compiles and silently binds the wrong view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
    /**
     * clipTrackView and previewTrackView share the ScrollClipVideoTrackView type but are two
     * distinct views.
     */
    public final ScrollClipVideoTrackView clipTrackView;
    public final ScrollClipVideoTrackView previewTrackView;
    public final EditText textEdit;
    public final ImageView ivConfirm;
    public final ImageView ivPlay;
    public final StickerView stickerView;
    public final ImageView ivBack;
    public final ImageView ivSave;
    /**
     * Seven LinearLayout fields, llClip through llReverse, in the same order as their constructor
     * parameters.
     */
    public final LinearLayout llClip;
    public final LinearLayout llPreview;
    public final LinearLayout llFilter;
    public final LinearLayout llSpeed;
    public final LinearLayout llSticker;
    public final LinearLayout llText;
    public final LinearLayout llReverse;
    public final RelativeLayout editContainer;
    /**
     * Five StkRecycleView fields, assigned in constructor order rvColor, rvFilter, rvKind,
     * rvSpeed, rvSticker.
     */
    public final StkRecycleView rvColor;
    public final StkRecycleView rvFilter;
    public final StkRecycleView rvKind;
    public final StkRecycleView rvSpeed;
    public final StkRecycleView rvSticker;
    public final TextView tvNormal;
    public final TextView tvUpend;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    /**
     * textStickerView and stickerView are different imgedit classes, TextStickerView and
     * StickerView, so each takes its own class's calls.
     */
    public final TextStickerView textStickerView;
    /**
     * videoView has the app's MyFullScreen type, so code using it calls that class's methods.
     */
    public final MyFullScreen videoView;

    public ActivityVideoEditBinding(DataBindingComponent _bindingComponent, View _root
        , ScrollClipVideoTrackView clipTrackView
        , ScrollClipVideoTrackView previewTrackView
        , EditText textEdit
        , ImageView ivConfirm
        , ImageView ivPlay
        , StickerView stickerView
        , ImageView ivBack
        , ImageView ivSave
        , LinearLayout llClip
        , LinearLayout llPreview
        , LinearLayout llFilter
        , LinearLayout llSpeed
        , LinearLayout llSticker
        , LinearLayout llText
        , LinearLayout llReverse
        , RelativeLayout editContainer
        , StkRecycleView rvColor
        , StkRecycleView rvFilter
        , StkRecycleView rvKind
        , StkRecycleView rvSpeed
        , StkRecycleView rvSticker
        , TextView tvNormal
        , TextView tvUpend
        , TextView tvCurrentTime
        , TextView tvTotalTime
        , TextStickerView textStickerView
        , MyFullScreen videoView
    ) {
        // Zero local fields are registered, so this binding observes nothing and the view fields
        // are its only state.
        super((Object) _bindingComponent, _root, 0);
        // Assignments mirror the parameter list; as every field is final, each is written exactly
        // once here.
        this.clipTrackView = clipTrackView;
        this.previewTrackView = previewTrackView;
        this.textEdit = textEdit;
        this.ivConfirm = ivConfirm;
        this.ivPlay = ivPlay;
        this.stickerView = stickerView;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.llClip = llClip;
        this.llPreview = llPreview;
        this.llFilter = llFilter;
        this.llSpeed = llSpeed;
        this.llSticker = llSticker;
        this.llText = llText;
        this.llReverse = llReverse;
        this.editContainer = editContainer;
        this.rvColor = rvColor;
        this.rvFilter = rvFilter;
        this.rvKind = rvKind;
        this.rvSpeed = rvSpeed;
        this.rvSticker = rvSticker;
        this.tvNormal = tvNormal;
        this.tvUpend = tvUpend;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.textStickerView = textStickerView;
        this.videoView = videoView;
    }
}
