package app.camera.callbacks;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.activity.CameraActivity;

import java.text.SimpleDateFormat;

import stark.common.basic.utils.TimeUtil;

/**
 * Reposts itself on the activity's handler. kind 0 refreshes the overlay every 2 s, and any other
 * kind counts recorded seconds.
 */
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
                CameraActivity host = activity;
                host.mDataBinding.tvTime.setText(TimeUtils.getNowString(new SimpleDateFormat("HH:mm")));
                host.mDataBinding.tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd EEEE")));
                host.mDataBinding.tvLocation.setText(TextUtils.isEmpty(CameraActivity.getLocation(host)) ? host.getString(2131820871) : CameraActivity.getLocation(host));
                host.mDataBinding.tvWeather.setText(TextUtils.isEmpty(CameraActivity.getWeather(host)) ? host.getString(2131820875) : CameraActivity.getWeather(host));
                // Reposting this keeps the loop running until its callbacks are removed from the
                // handler.
                CameraActivity.getHandler(host).postDelayed(this, 2000);
                break;
            }
            default: {
                CameraActivity host = activity;
                // Each tick adds one second. For example, 75 ticks pass 75000 ms to getMmss.
                CameraActivity.setRecordTime(host, CameraActivity.getRecordTime(host) + 1);
                host.mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(CameraActivity.getRecordTime(host) * 1000L));
                // This reposts the activity's stored task, not this. The count continues only if
                // that task is this runnable.
                CameraActivity.getHandler(host).postDelayed(CameraActivity.getUpdateRecordTimeTask(host), 1000);
            }
        }
    }
}
