/*
 * Drives the camera screen. initData starts the clock task and asks for camera and audio
 * permission; once granted, openCamera binds the CameraView to the activity lifecycle, sets the
 * picture size and listener, and then asks for location, which leads to startLocation. The shutter
 * acts on isVideo: a picture snapshot in photo mode, or starting or stopping a video snapshot in
 * video mode. The handler runs two tasks, the clock and the record timer, and the timer's count
 * lives in mRecordTime. The public static methods give other classes access to the private fields
 * and steps.
 */
package flc.ast.activity;

import app.camera.callbacks.ActivityClickListener;
import app.camera.callbacks.CameraEventRouter;
import app.camera.callbacks.CameraPermissionCallback;
import app.camera.callbacks.CameraSizeFilter;
import app.camera.callbacks.CityLocationListener;
import app.camera.callbacks.ClockUpdater;
import app.camera.callbacks.WeatherResultCallback;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.weather.lib.WeatherManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCameraBinding;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Camera screen: photo and video with a live watermark (time, date, location, weather). A photo is
 * shown in captureOverlay under the watermark and saved as a bitmap of captureContainer.
 */
public class CameraActivity extends BaseAc<ActivityCameraBinding> {

    /**
     * Created in initData with new Handler(), so it uses the looper of the thread running
     * initData. onDestroy clears every task on it.
     */
    private Handler mHandler;
    private final Runnable mTaskUpdateTime = new ClockUpdater(this, 0);
    private final Runnable mUpdateRecordTimeTask = new ClockUpdater(this, 1);
    /**
     * Only onClickCallback sets this true, and only switchToCameraMode sets it false.
     */
    private boolean isVideo = false;
    private AMapLocationClient client;
    /**
     * Location and weather start empty and stay empty until their setters are called, for example
     * if location permission is refused.
     */
    private String location = "";
    private String weather = "";
    private int mRecordTime;

    @Override
    public int onCreate() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        // ivBack gets its own listener, so onClickCallback only ever receives cameraImage and
        // recordImage clicks.
        mDataBinding.ivBack.setOnClickListener(new ActivityClickListener(this, 0));
        mDataBinding.cameraImage.setOnClickListener(this);
        mDataBinding.recordImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mHandler = new Handler();
        WeatherManager.initCityData(null);
        mHandler.post(mTaskUpdateTime);
        // CameraPermissionCallback opens the camera; the location (watermark only) is asked after.
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(R.string.camera_permission_desc))
                .callback(new CameraPermissionCallback(this))
                .request();
    }

    @Override
    public void onClickCallback(View v) {
        CameraView cameraView = mDataBinding.cameraView;
        if (v.getId() == R.id.cameraImage) {
            // The mode button toggles between photo and video.
            if (isVideo) {
                switchToCameraMode(this);
            } else {
                isVideo = true;
                cameraView.setMode(Mode.VIDEO);
                mDataBinding.recordImage.setImageResource(R.drawable.ic_shot_video);
                mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
            }
        } else if (!isVideo) {
            // A tap while a picture is still being taken is ignored rather than starting a second
            // snapshot.
            if (!cameraView.isTakingPicture()) {
                cameraView.takePictureSnapshot();
            }
        } else if (cameraView.isTakingVideo()) {
            cameraView.stopVideo();
        } else {
            // If no output path is produced, nothing is recorded and the tap has no effect.
            String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
            if (videoFilePath != null) {
                cameraView.takeVideoSnapshot(new File(videoFilePath));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both the clock task and the record timer task stops either from running after
        // the activity is gone. The location client is then stopped and released.
        mHandler.removeCallbacksAndMessages(null);
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    public static void openCamera(CameraActivity activity) {
        CameraView cameraView = activity.mDataBinding.cameraView;
        // After this, the CameraView opens and closes the camera along with the activity's
        // lifecycle.
        cameraView.setLifecycleOwner(activity);
        int width = DensityUtil.getWith(activity.mContext);
        // Example: a 1080 x 2340 screen caps the picture area at 2,527,200 pixels, and a size must
        // pass both selectors to be chosen.
        int height = DensityUtil.getHeight(activity.mContext);
        // Same picture size rule as CameraFragment: at most the screen area, screen-wide.
        cameraView.setPictureSize(SizeSelectors.and(SizeSelectors.maxArea(height * width),
                SizeSelectors.withFilter(new CameraSizeFilter(width, 0))));
        cameraView.addCameraListener(new CameraEventRouter(activity, 0));
        // Location is requested only after the camera is set up. If it is refused, startLocation
        // never runs and client stays null.
        StkPermissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .reqPermissionDesc(activity.getString(R.string.location_permission_desc))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startLocation(activity);
                    }
                })
                .request();
    }

    private static void startLocation(CameraActivity activity) {
        activity.client = new AMapLocationClient(activity.mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Requests a fix every 1000 ms with address details, so the listener keeps getting updates
        // until onDestroy stops the client.
        option.setInterval(1000);
        option.setNeedAddress(true);
        activity.client.setLocationOption(option);
        activity.client.setLocationListener(new CityLocationListener(activity, 0));
        activity.client.startLocation();
    }

    public static void switchToCameraMode(CameraActivity activity) {
        activity.isVideo = false;
        activity.mDataBinding.cameraView.setMode(Mode.PICTURE);
        activity.mDataBinding.recordImage.setImageResource(R.drawable.ic_shot_photo);
        activity.mDataBinding.tvRecordTime.setVisibility(View.INVISIBLE);
    }

    /**
     * Exact equality: only sizes whose width equals the given width pass.
     */
    public static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    public static void requestWeather(CameraActivity activity, String city) {
        WeatherManager.getWeather(activity, city, new WeatherResultCallback(activity));
    }

    public static void beginRecordTime(CameraActivity activity) {
        // The count restarts at 0 and the first tick comes after 1000 ms.
        activity.mRecordTime = 0;
        // Removing the task first stops a repeated start from leaving two timer chains posted.
        activity.mHandler.removeCallbacks(activity.mUpdateRecordTimeTask);
        activity.mHandler.postDelayed(activity.mUpdateRecordTimeTask, 1000);
    }

    public static void endRecordTime(CameraActivity activity) {
        // Stops further ticks; mRecordTime keeps its last value until the next beginRecordTime.
        activity.mHandler.removeCallbacks(activity.mUpdateRecordTimeTask);
    }

    public static Handler getHandler(CameraActivity activity) {
        return activity.mHandler;
    }

    public static String getLocation(CameraActivity activity) {
        return activity.location;
    }

    public static void setLocation(CameraActivity activity, String location) {
        activity.location = location;
    }

    public static String getWeather(CameraActivity activity) {
        return activity.weather;
    }

    public static void setWeather(CameraActivity activity, String weather) {
        activity.weather = weather;
    }

    public static int getRecordTime(CameraActivity activity) {
        return activity.mRecordTime;
    }

    public static void setRecordTime(CameraActivity activity, int time) {
        activity.mRecordTime = time;
    }

    public static Runnable getUpdateRecordTimeTask(CameraActivity activity) {
        return activity.mUpdateRecordTimeTask;
    }
}
