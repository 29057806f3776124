/*
 * Runnable that drives two self-rescheduling loops on CameraFragment's handler, picked by mode.
 * Mode 0 refreshes the watermark's time, date, location and weather texts every 2 seconds. Any
 * other mode adds one to the recording seconds and shows them as minutes and seconds every second.
 * Each run posts the next one, so a loop continues until its runnable is removed from the handler.
 */
package ui.callbacks;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;
import flc.ast.fragment.CameraFragment;

import java.text.SimpleDateFormat;

import stark.common.basic.utils.TimeUtil;

public final class CameraClockTask implements Runnable {

    public final CameraFragment fragment;
    public final int mode;

    public CameraClockTask(CameraFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fragment.mDataBinding.tvTime.setText(TimeUtils.getNowString(new SimpleDateFormat("HH:mm")));
                fragment.mDataBinding.tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd EEEE")));
                // An empty or null location text falls back to a no-location string resource, and
                // the weather text falls back to a failure message in the same way.
                fragment.mDataBinding.tvLocation.setText(TextUtils.isEmpty(CameraFragment.getLocationText(fragment))
                        ? fragment.getString(R.string.string_gps_no_location) : CameraFragment.getLocationText(fragment));
                fragment.mDataBinding.tvWeather.setText(TextUtils.isEmpty(CameraFragment.getWeatherText(fragment))
                        ? fragment.getString(R.string.string_location_failure) : CameraFragment.getWeatherText(fragment));
                // Reposts itself, which is what makes the refresh repeat.
                CameraFragment.getHandler(fragment).postDelayed(this, 2000);
                break;
            default:
                // Adds one second; for example, 59 becomes 60, and getMmss then receives 60000 ms.
                CameraFragment.setRecordTime(fragment, CameraFragment.getRecordTime(fragment) + 1);
                fragment.mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(((long) CameraFragment.getRecordTime(fragment)) * 1000));
                // Posts the fragment's stored task rather than this, so removing that stored task
                // from the handler is what stops the counter.
                CameraFragment.getHandler(fragment).postDelayed(CameraFragment.getUpdateRecordTimeTask(fragment), 1000);
                break;
        }
    }

}
