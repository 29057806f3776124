/*
 * Runnable with two self-rescheduling loops on the camera activity's handler, chosen by kind. Kind
 * 0 refreshes the time, date, location and weather labels and reposts itself every 2000 ms. Any
 * other kind adds one second to the activity's recording counter, shows it, and posts the
 * activity's stored record task after 1000 ms. Each loop repeats until its callback is removed
 * from that handler.
 */
package app.camera.callbacks;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;
import flc.ast.activity.CameraActivity;

import java.text.SimpleDateFormat;

import stark.common.basic.utils.TimeUtil;

public final class ClockUpdater implements Runnable {
    public final int kind;
    public final CameraActivity activity;

    public ClockUpdater(CameraActivity host, int kind) {
        this.kind = kind;
        activity = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                activity.mDataBinding.tvTime.setText(TimeUtils.getNowString(new SimpleDateFormat("HH:mm")));
                activity.mDataBinding.tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd EEEE")));
                // Null or empty location and weather strings are replaced by fixed fallback texts
                // from resources.
                activity.mDataBinding.tvLocation.setText(TextUtils.isEmpty(CameraActivity.getLocation(activity)) ? activity.getString(R.string.no_location) : CameraActivity.getLocation(activity));
                activity.mDataBinding.tvWeather.setText(TextUtils.isEmpty(CameraActivity.getWeather(activity)) ? activity.getString(R.string.weather_failure) : CameraActivity.getWeather(activity));
                CameraActivity.getHandler(activity).postDelayed(this, 2000);
                break;
            }
            default: {
                CameraActivity.setRecordTime(activity, CameraActivity.getRecordTime(activity) + 1);
                // Seconds become milliseconds before formatting; for example, a counter raised
                // from 59 to 60 passes 60000.
                activity.mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(CameraActivity.getRecordTime(activity) * 1000L));
                CameraActivity.getHandler(activity).postDelayed(CameraActivity.getUpdateRecordTimeTask(activity), 1000);
            }
        }
    }
}
