/*
 * Abstract binding for the format conversion page: two StkEvent1Container views, a MyFullScreen
 * video view with play and no-video images, five LinearLayout edit rows each with a matching
 * TextView, a select-video text and a start-convert image. The constructor stores them once as
 * final fields in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class FragmentFormatBinding extends ViewDataBinding {
    public final StkEvent1Container statContainer1;
    public final StkEvent1Container statContainer2;
    public final ImageView ivPlay;
    /**
     * The edit rows are bitrate, format, frame rate, name and resolution, while their TextViews
     * come later in a different order.
     */
    public final LinearLayout bitrateEdit;
    public final LinearLayout formatEdit;
    public final LinearLayout frameRateEdit;
    public final LinearLayout nameEdit;
    public final LinearLayout resolutionEdit;
    public final ImageView noVideoView;
    public final TextView selectVideo;
    /**
     * tvResolution, tvBitrate and tvName are followed by startConvert before tvFrameRate and
     * tvFormat, so a subclass call must follow this exact list, not the row order.
     */
    public final TextView tvResolution;
    public final TextView tvBitrate;
    public final TextView tvName;
    /**
     * startConvert is an ImageView placed among the TextViews.
     */
    public final ImageView startConvert;
    public final TextView tvFrameRate;
    public final TextView tvFormat;
    public final MyFullScreen videoView;

    public FragmentFormatBinding(DataBindingComponent _bindingComponent, View _root
        , StkEvent1Container statContainer1
        , StkEvent1Container statContainer2
        , ImageView ivPlay
        , LinearLayout bitrateEdit
        , LinearLayout formatEdit
        , LinearLayout frameRateEdit
        , LinearLayout nameEdit
        , LinearLayout resolutionEdit
        , ImageView noVideoView
        , TextView selectVideo
        , TextView tvResolution
        , TextView tvBitrate
        , TextView tvName
        , ImageView startConvert
        , TextView tvFrameRate
        , TextView tvFormat
        , MyFullScreen videoView
    ) {
        // Zero local fields are registered, so nothing here is observed.
        super((Object) _bindingComponent, _root, 0);
        this.statContainer1 = statContainer1;
        this.statContainer2 = statContainer2;
        this.ivPlay = ivPlay;
        this.bitrateEdit = bitrateEdit;
        this.formatEdit = formatEdit;
        this.frameRateEdit = frameRateEdit;
        this.nameEdit = nameEdit;
        this.resolutionEdit = resolutionEdit;
        this.noVideoView = noVideoView;
        this.selectVideo = selectVideo;
        this.tvResolution = tvResolution;
        this.tvBitrate = tvBitrate;
        this.tvName = tvName;
        this.startConvert = startConvert;
        this.tvFrameRate = tvFrameRate;
        this.tvFormat = tvFormat;
        this.videoView = videoView;
    }
}
