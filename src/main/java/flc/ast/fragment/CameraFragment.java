/*
 * Camera page that previews through CameraView, switches between photo and video and between front
 * and back lenses, applies filters, and can show a location and weather watermark. Static
 * accessors expose private state and actions to callback classes such as CameraClockTask,
 * CameraEventRouter, CityLocationListener, WeatherCallback and the permission callbacks, which
 * call back in to start the camera, location, weather and record timer. mHandler is created in
 * initData and cleared in onDestroy, and every timer task is posted on it, so the start and stop
 * helpers only work between those two calls. Each click first checks the camera permission and
 * requests it instead of acting when it is missing.
 */
package flc.ast.fragment;

import app.camera.callbacks.CameraEventRouter;
import app.camera.callbacks.CameraSizeFilter;
import app.camera.callbacks.CityLocationListener;

import ui.callbacks.CameraClockTask;
import ui.callbacks.CameraPermissionCallback;
import ui.callbacks.CameraPermissionGrantedCallback;
import ui.callbacks.WeatherCallback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.weather.lib.WeatherManager;

import flc.ast.R;
import flc.ast.adapter.MyShotFilterAdapter;
import flc.ast.bean.MyShotFilterBean;
import flc.ast.databinding.FragmentCameraBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 相机页面
 */
public class CameraFragment extends BaseNoModelFragment<FragmentCameraBinding> {

    /**
     * Created in initData and set to null in cleanupHandlerTasks. The start and stop helpers
     * dereference it without a null check.
     */
    private Handler mHandler;
    /**
     * The same task class serves both timers: mode 0 here drives the watermark clock, and mode 1
     * at mUpdateRecordTimeTask drives the recording timer.
     */
    private final Runnable mTaskUpdateTime = new CameraClockTask(this, 0);
    private boolean isVideo = false; //是否是视频模式
    /**
     * Switches the camera between entry 4 and entry 0 of Filters.values().
     */
    private boolean isFair = false;
    private MyShotFilterAdapter filterAdapter;
    /**
     * Created only on the first startLoc call and released by stopLoc, so there is at most one
     * client at a time.
     */
    private AMapLocationClient client;

    /**
     * Set through enableMark by outside callbacks, and cleared by the mark button or by switching
     * to video mode.
     */
    private boolean isMark = false;
    private String location = "";
    private String weather = "";
    private int mRecordTime;
    /**
     * Index of the filter row currently marked as selected. It starts at 0 to match the first
     * item, which initData creates already selected.
     */
    private int oldPosition = 0;

    private final Runnable mUpdateRecordTimeTask = new CameraClockTask(this, 1);

    /**
     * Static pass-throughs that let callback classes outside this one read and change private
     * state and call private methods.
     */
    public static Handler getHandler(CameraFragment fragment) {
        return fragment.mHandler;
    }

    public static String getLocationText(CameraFragment fragment) {
        return fragment.location;
    }

    public static void setLocation(CameraFragment fragment, String location) {
        fragment.location = location;
    }

    public static String getWeatherText(CameraFragment fragment) {
        return fragment.weather;
    }

    public static void setWeather(CameraFragment fragment, String weather) {
        fragment.weather = weather;
    }

    public static int getRecordTime(CameraFragment fragment) {
        return fragment.mRecordTime;
    }

    public static void setRecordTime(CameraFragment fragment, int time) {
        fragment.mRecordTime = time;
    }

    public static Runnable getUpdateRecordTimeTask(CameraFragment fragment) {
        return fragment.mUpdateRecordTimeTask;
    }

    public static void initCamera(CameraFragment fragment) {
        fragment.initCameraView();
    }

    public static void enableMark(CameraFragment fragment) {
        fragment.isMark = true;
    }

    public static boolean isMark(CameraFragment fragment) {
        return fragment.isMark;
    }

    public static void beginLocation(CameraFragment fragment) {
        fragment.startLoc();
    }

    public static void requestWeather(CameraFragment fragment, String city) {
        fragment.getWeather(city);
    }

    public static void beginRecordTime(CameraFragment fragment) {
        fragment.startRecordTime();
    }

    public static void endRecordTime(CameraFragment fragment) {
        fragment.stopRecordTime();
    }

    /**
     * Public wrapper over widthEquals. For example, width 1080 against a 1080x1920 size gives
     * true, and against 720x1280 gives false.
     */
    public static boolean matchesWidth(int width, Size size) {
        return widthEquals(width, size);
    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The null guard makes a second call a no-op. The two named tasks are removed first, then
     * anything else still queued, and then the handler is dropped.
     */
    private void cleanupHandlerTasks() {
        if (mHandler != null) {
            stopWatermarkUpdate();
            stopRecordTime();
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void initView() {
        mDataBinding.tvPic.setOnClickListener(this);
        mDataBinding.tvVideo.setOnClickListener(this);
        mDataBinding.ivGps.setOnClickListener(this);
        mDataBinding.ivFair.setOnClickListener(this);
        mDataBinding.recordImage.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivReverse.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (!checkCameraPermission()) {
            getPermission();
            return;
        }

        int id = v.getId();
        if (id == R.id.rlPic) {
            clickPicVideoMode(mDataBinding.tvPic, false);
        } else if (id == R.id.rlVideo) {
            clickPicVideoMode(mDataBinding.tvVideo, true);
        } else if (id == R.id.ivMark) {
            // Turning the mark off happens right here, but turning it on only starts a location
            // permission request, and the callback decides what follows.
            if (isMark) {
                isMark = false;
                mDataBinding.ivGps.setImageResource(R.drawable.ic_close_gps);
                mDataBinding.watermarkView.setVisibility(View.GONE);
            } else {
                getLocation();
            }
        } else if (id == R.id.ivFilter) {
            // The filter panel replaces the bottom bar, and ivBack swaps them back.
            mDataBinding.llFilterPanel.setVisibility(View.VISIBLE);
            mDataBinding.llBottom.setVisibility(View.GONE);
        } else if (id == R.id.ivFair) {
            isFair = !isFair;
            mDataBinding.ivFair.setImageResource(isFair ? R.drawable.ic_fair_on : R.drawable.ic_fair_off);
            // The filter object is created anew on each toggle.
            mDataBinding.cameraView
                    .setFilter(Filters.values()[isFair ? 4 : 0].newInstance());
        } else if (id == R.id.ivShot) {
            startShoot();
        } else if (id == R.id.ivBack) {
            mDataBinding.llFilterPanel.setVisibility(View.GONE);
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivReverse) {
            clickSwitchCamera();
        }
    }

    /**
     * 切换相机前后摄像头
     */
    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    /**
     * 选择图片或录像模式
     *
     * @param item  点击的条
     * @param pVmod true为录像模式，false为图片模式
     */
    private void clickPicVideoMode(TextView item, boolean pVmod) {
        // Video mode hides the GPS button and forces the watermark off. Picture mode shows the
        // button again but leaves the watermark off until it is re-enabled.
        isVideo = pVmod;
        mDataBinding.tvRecordTime.setVisibility(pVmod ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.tvPic.setTextColor(Color.parseColor("#402D392F"));
        mDataBinding.tvVideo.setTextColor(Color.parseColor("#402D392F"));
        item.setTextColor(Color.parseColor("#2D392F"));
        if (isVideo) {
            mDataBinding.cameraView.setMode(Mode.VIDEO);
            mDataBinding.recordImage.setImageResource(R.drawable.ic_shot_video);
            mDataBinding.ivGps.setVisibility(View.INVISIBLE);
            mDataBinding.ivGps.setImageResource(R.drawable.ic_close_gps);
            mDataBinding.watermarkView.setVisibility(View.GONE);
            isMark = false;
        } else {
            mDataBinding.cameraView.setMode(Mode.PICTURE);
            mDataBinding.recordImage.setImageResource(R.drawable.ic_shot_photo);
            mDataBinding.ivGps.setVisibility(View.VISIBLE);
        }
    }

    private void getPermission() {
        // Asks for camera and audio together, although checkCameraPermission tests only CAMERA.
        // The result goes to CameraPermissionCallback.
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(R.string.camera_permission_desc))
                .callback(new CameraPermissionCallback(this))
                .request();
    }

    private void getLocation() {
        StkPermissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .reqPermissionDesc(getString(R.string.location_permission_desc))
                .callback(new CameraPermissionGrantedCallback(this))
                .request();
    }

    private void startShoot() {
        // In photo mode a tap during a capture is ignored. In video mode the same button stops a
        // recording in progress or starts a new one, and a null file path means nothing is
        // recorded.
        if (!isVideo) {
            if (!mDataBinding.cameraView.isTakingPicture()) {
                mDataBinding.cameraView.takePictureSnapshot();
            }
        } else {
            if (mDataBinding.cameraView.isTakingVideo()) {
                mDataBinding.cameraView.stopVideo();
            } else {
                String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
                if (videoFilePath != null) {
                    mDataBinding.cameraView.takeVideoSnapshot(new File(videoFilePath));
                }
            }
        }
    }

    private void getWeather(String city) {
        WeatherManager.getWeather(this, city,new WeatherCallback(this));
    }

    private static boolean widthEquals(int widthReference, Size size) {
        return size.getWidth() == widthReference;
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setLifecycleOwner(this);
        // The maxArea limit is the screen's pixel area, for example 1080 × 2340 = 2,527,200. It is
        // combined with the width filter, so a picture size has to pass both.
        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        SizeSelector area = SizeSelectors.maxArea(height * width);
        SizeSelector resolution = SizeSelectors.withFilter(new CameraSizeFilter(width, 1));
        mDataBinding.cameraView
                .setPictureSize(SizeSelectors.and(area, resolution));
        // Camera events from the view are delivered through CameraEventRouter with mode 1.
        mDataBinding.cameraView.addCameraListener(new CameraEventRouter(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler tasks are cleared first, then the location client is stopped and released.
        cleanupHandlerTasks();
        stopLoc();
    }

    private void startWatermarkUpdate() {
        // Runs the watermark task right away rather than after a delay.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopWatermarkUpdate() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void startRecordTime() {
        // The counter is reset and any pending tick removed, so calling this twice does not queue
        // two timers. The first tick comes after 1000 ms.
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    @Override
    public void initData() {
        // The no-argument Handler binds to the looper of the calling thread, which is where every
        // task here will run.
        mHandler = new Handler();

        WeatherManager.initCityData(null);
        startWatermarkUpdate();

        // Without permission the camera is not set up here, and the static initCamera bridge lets
        // the permission callback do it later.
        if (checkCameraPermission()) {
            initCameraView();
        }
        // Eleven filter rows are built from Filters.values() indexes 0 to 10, so camera_filters
        // needs at least 11 names. Only the first row starts selected.
        String[] filterName = getResources().getStringArray(R.array.camera_filters);

        List<MyShotFilterBean> list = new ArrayList<>();
        list.add(new MyShotFilterBean(filterName[0], R.drawable.ic_shot_filter_0, Filters.values()[0].newInstance(), true));
        list.add(new MyShotFilterBean(filterName[1], R.drawable.ic_shot_filter_1, Filters.values()[1].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[2], R.drawable.ic_shot_filter_2, Filters.values()[2].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[3], R.drawable.ic_shot_filter_3, Filters.values()[3].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[4], R.drawable.ic_shot_filter_4, Filters.values()[4].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[5], R.drawable.ic_shot_filter_5, Filters.values()[5].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[6], R.drawable.ic_shot_filter_6, Filters.values()[6].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[7], R.drawable.ic_shot_filter_7, Filters.values()[7].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[8], R.drawable.ic_shot_filter_8, Filters.values()[8].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[9], R.drawable.ic_shot_filter_9, Filters.values()[9].newInstance(), false));
        list.add(new MyShotFilterBean(filterName[10], R.drawable.ic_shot_filter_10, Filters.values()[10].newInstance(), false));

        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new MyShotFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(list);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old row, marks the new one and redraws both. Tapping the row already selected
        // leaves it selected.
        filterAdapter.getItem(oldPosition).selected = false;
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyItemChanged(position);
        mDataBinding.cameraView.setFilter(filterAdapter.getItem(position).filter);
    }

    private void startLoc() {
        // Returns early if a client is already running, so repeated requests do not start a second
        // client.
        if (client != null) {
            return;
        }
        client = new AMapLocationClient(mContext);
        AMapLocationClientOption optionWithDefaultConfig = new AMapLocationClientOption();
        // Asks for a location with an address every 1000 ms until stopLoc is called, and delivers
        // it to CityLocationListener.
        optionWithDefaultConfig.setInterval(1000);
        optionWithDefaultConfig.setNeedAddress(true);
        client.setLocationOption(optionWithDefaultConfig);
        client.setLocationListener(new CityLocationListener(this, 1));
        client.startLocation();
    }

    private void stopLoc() {
        if (client != null) {
            // stopLocation is called before onDestroy, and the field is set to null so a later
            // startLoc builds a fresh client.
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
