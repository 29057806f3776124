/*
 * Concrete binding for the camera screen layout: the constructor passes every view up to
 * ActivityCameraBinding, and the binding lifecycle methods do no real work because this layout
 * binds no variables and observes no fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    public ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            RelativeLayout captureContainer, ImageView captureOverlay, TextView tvTime, TextView tvDate,
            TextView tvLocation, TextView tvWeather, TextView tvRecordTime, ImageView ivBack,
            LinearLayout cameraLayout, ImageView cameraImage, ImageView recordImage) {
        super(bindingComponent, root, cameraView, captureContainer, captureOverlay, tvTime, tvDate, tvLocation,
                tvWeather, tvRecordTime, ivBack, cameraLayout, cameraImage, recordImage);
    }

    @Override
    public final void invalidateAll() {
        // No dirty flags are kept, so invalidation is only the base class's rebind request, and
        // the pass it leads to has nothing to apply.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always false, even straight after invalidateAll, because there is no state to record a
        // pending pass.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled, and the value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
    }
}
