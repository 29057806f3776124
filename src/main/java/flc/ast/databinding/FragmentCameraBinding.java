/*
 * Abstract binding for the camera fragment: a CameraView, six ImageViews, a filter panel and
 * bottom bar as LinearLayouts, a watermark RelativeLayout, a StkRecycleView filter list and eight
 * TextViews for title, record time, date, location, time, weather, picture and video. The
 * constructor assigns each view to a final field once, in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentCameraBinding extends ViewDataBinding {
    /**
     * The CameraView from com.otaliastudios.cameraview is exposed directly, so callers drive the
     * camera through it.
     */
    public final CameraView cameraView;
    public final ImageView ivFair;
    public final ImageView ivFilter;
    public final ImageView ivReverse;
    public final ImageView ivGps;
    public final ImageView ivBack;
    public final ImageView recordImage;
    public final LinearLayout llFilterPanel;
    public final LinearLayout llBottom;
    /**
     * watermarkView and the date, location, time and weather texts are separate fields; the
     * binding keeps no link between them.
     */
    public final RelativeLayout watermarkView;
    public final StkRecycleView rvFilter;
    public final TextView tvCameraTitle;
    public final TextView tvRecordTime;
    public final TextView tvDate;
    public final TextView tvLocation;
    public final TextView tvTime;
    public final TextView tvWeather;
    /**
     * tvPic and tvVideo are two independent TextViews; any switching between them is done by the
     * code using the binding.
     */
    public final TextView tvPic;
    public final TextView tvVideo;

    public FragmentCameraBinding(DataBindingComponent _bindingComponent, View _root
        , CameraView cameraView
        , ImageView ivFair
        , ImageView ivFilter
        , ImageView ivReverse
        , ImageView ivGps
        , ImageView ivBack
        , ImageView recordImage
        , LinearLayout llFilterPanel
        , LinearLayout llBottom
        , RelativeLayout watermarkView
        , StkRecycleView rvFilter
        , TextView tvCameraTitle
        , TextView tvRecordTime
        , TextView tvDate
        , TextView tvLocation
        , TextView tvTime
        , TextView tvWeather
        , TextView tvPic
        , TextView tvVideo
    ) {
        // No observed local fields are registered with the base class.
        super((Object) _bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.ivFair = ivFair;
        this.ivFilter = ivFilter;
        this.ivReverse = ivReverse;
        this.ivGps = ivGps;
        this.ivBack = ivBack;
        this.recordImage = recordImage;
        this.llFilterPanel = llFilterPanel;
        this.llBottom = llBottom;
        this.watermarkView = watermarkView;
        this.rvFilter = rvFilter;
        this.tvCameraTitle = tvCameraTitle;
        this.tvRecordTime = tvRecordTime;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.tvWeather = tvWeather;
        this.tvPic = tvPic;
        this.tvVideo = tvVideo;
    }
}
