// Stand-in for the maker's SDK binding com.stark.camera.kit.databinding.ActivityCkCameraBinding
// (plain; no screen of this app uses it).
package com.stark.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCkCameraBinding extends ViewDataBinding {
    public View watermarkView;
    public View previewLayout;
    public View recordTimeLayout;
    public View optionLayout;
    public TextView tvRecordTime;
    public RecordLayout recordLayout;
    public ControlLayout controlLayout;

    public static class RecordLayout {
        public ImageView recordImage;
    }

    public static class ControlLayout {
        public View controlPanel;
    }

    protected ActivityCkCameraBinding(View root) {
        super((Object) null, root, 0);
    }
}
