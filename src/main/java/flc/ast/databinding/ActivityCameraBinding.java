/*
 * Holds typed references to the camera screen's views, so CameraActivity reads them through
 * mDataBinding instead of calling findViewById. DataBinderMapperImpl fills the constructor with
 * the views found by their ids, in field order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Views of the camera screen. captureContainer holds the preview, captureOverlay (the shot shown
 * over the preview) and the watermark texts, so a bitmap of it is the stamped photo.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
    /**
     * The preview that openCamera attaches to the activity lifecycle and that the shutter captures
     * from.
     */
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final RelativeLayout captureContainer;
    @NonNull
    public final ImageView captureOverlay;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvWeather;
    /**
     * CameraActivity makes this visible in video mode and invisible in photo mode.
     */
    @NonNull
    public final TextView tvRecordTime;
    /**
     * Has its own listener; cameraImage and recordImage send their clicks to
     * CameraActivity.onClickCallback.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout cameraLayout;
    /**
     * Switches between photo and video mode.
     */
    @NonNull
    public final ImageView cameraImage;
    /**
     * The shutter; its image changes with the mode.
     */
    @NonNull
    public final ImageView recordImage;

    public ActivityCameraBinding(DataBindingComponent _bindingComponent, View _root, CameraView cameraView,
            RelativeLayout captureContainer, ImageView captureOverlay, TextView tvTime, TextView tvDate,
            TextView tvLocation, TextView tvWeather, TextView tvRecordTime, ImageView ivBack,
            LinearLayout cameraLayout, ImageView cameraImage, ImageView recordImage) {
        // The last argument is the number of observed local fields; 0 means the binding tracks no
        // variables for changes.
        super((Object) _bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.captureContainer = captureContainer;
        this.captureOverlay = captureOverlay;
        this.tvTime = tvTime;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvWeather = tvWeather;
        this.tvRecordTime = tvRecordTime;
        this.ivBack = ivBack;
        this.cameraLayout = cameraLayout;
        this.cameraImage = cameraImage;
        this.recordImage = recordImage;
    }
}
