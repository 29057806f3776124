/*
 * Abstract binding for the video compression screen: four ratio options, each a LinearLayout row
 * with a title TextView and a description TextView, five format rows each with one label, a select
 * row, a start-compress row, the MyFullScreen video view, and back and play images. The
 * constructor stores every view once in parameter order; with about two dozen parameters of the
 * same few types, a swapped argument in a subclass call compiles yet binds the wrong view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

public abstract class ActivityVideoZipBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivPlay;
    /**
     * llRatio1 to llRatio4 match by digit with tvRatioN and tvRatioNDesc, so option N's row, title
     * and description share the same number.
     */
    public final LinearLayout llRatio1;
    public final LinearLayout llRatio2;
    public final LinearLayout llRatio3;
    public final LinearLayout llRatio4;
    /**
     * Five format rows; each llFormatX has a tvFormatX label with the same suffix, from Original
     * to Avi.
     */
    public final LinearLayout llFormatOriginal;
    public final LinearLayout llFormatMp4;
    public final LinearLayout llFormatMov;
    public final LinearLayout llFormatMkv;
    public final LinearLayout llFormatAvi;
    public final LinearLayout llSelect;
    public final LinearLayout startCompress;
    /**
     * Ratio texts come in pairs, tvRatioN then tvRatioNDesc, four pairs in all.
     */
    public final TextView tvRatio1;
    public final TextView tvRatio1Desc;
    public final TextView tvRatio2;
    public final TextView tvRatio2Desc;
    public final TextView tvRatio3;
    public final TextView tvRatio3Desc;
    public final TextView tvRatio4;
    public final TextView tvRatio4Desc;
    public final TextView tvFormatOriginal;
    public final TextView tvFormatMp4;
    public final TextView tvFormatMov;
    public final TextView tvFormatMkv;
    public final TextView tvFormatAvi;
    public final MyFullScreen videoView;

    public ActivityVideoZipBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivBack
        , ImageView ivPlay
        , LinearLayout llRatio1
        , LinearLayout llRatio2
        , LinearLayout llRatio3
        , LinearLayout llRatio4
        , LinearLayout llFormatOriginal
        , LinearLayout llFormatMp4
        , LinearLayout llFormatMov
        , LinearLayout llFormatMkv
        , LinearLayout llFormatAvi
        , LinearLayout llSelect
        , LinearLayout startCompress
        , TextView tvRatio1
        , TextView tvRatio1Desc
        , TextView tvRatio2
        , TextView tvRatio2Desc
        , TextView tvRatio3
        , TextView tvRatio3Desc
        , TextView tvRatio4
        , TextView tvRatio4Desc
        , TextView tvFormatOriginal
        , TextView tvFormatMp4
        , TextView tvFormatMov
        , TextView tvFormatMkv
        , TextView tvFormatAvi
        , MyFullScreen videoView
    ) {
        // Zero observed local fields are registered.
        super((Object) _bindingComponent, _root, 0);
        // Assignments follow the parameter order exactly; each final field is written once.
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.llRatio1 = llRatio1;
        this.llRatio2 = llRatio2;
        this.llRatio3 = llRatio3;
        this.llRatio4 = llRatio4;
        this.llFormatOriginal = llFormatOriginal;
        this.llFormatMp4 = llFormatMp4;
        this.llFormatMov = llFormatMov;
        this.llFormatMkv = llFormatMkv;
        this.llFormatAvi = llFormatAvi;
        this.llSelect = llSelect;
        this.startCompress = startCompress;
        this.tvRatio1 = tvRatio1;
        this.tvRatio1Desc = tvRatio1Desc;
        this.tvRatio2 = tvRatio2;
        this.tvRatio2Desc = tvRatio2Desc;
        this.tvRatio3 = tvRatio3;
        this.tvRatio3Desc = tvRatio3Desc;
        this.tvRatio4 = tvRatio4;
        this.tvRatio4Desc = tvRatio4Desc;
        this.tvFormatOriginal = tvFormatOriginal;
        this.tvFormatMp4 = tvFormatMp4;
        this.tvFormatMov = tvFormatMov;
        this.tvFormatMkv = tvFormatMkv;
        this.tvFormatAvi = tvFormatAvi;
        this.videoView = videoView;
    }
}
