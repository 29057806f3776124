/*
 * When the permission is granted, switches CameraFragment's watermark on. It enables the mark,
 * shows the open GPS icon, makes the watermark view visible and starts the location lookup.
 */
package ui.callbacks;

import android.view.View;

import flc.ast.R;
import flc.ast.fragment.CameraFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class CameraPermissionGrantedCallback extends StkPermissionHelper.ACallback {

    public final CameraFragment fragment;

    public CameraPermissionGrantedCallback(CameraFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        // CameraSaveTask reads the fragment's isMark before drawing the watermark onto saved
        // photos.
        CameraFragment.enableMark(fragment);
        fragment.mDataBinding.ivGps.setImageResource(R.drawable.ic_open_gps);
        fragment.mDataBinding.watermarkView.setVisibility(View.VISIBLE);
        CameraFragment.beginLocation(fragment);
    }

}
