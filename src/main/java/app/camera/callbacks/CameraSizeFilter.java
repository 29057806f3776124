/*
 * Camera size filter that passes each accept test to one of four static helpers chosen by kind. It
 * hands over limit and the candidate size and returns the helper's answer unchanged.
 */
package app.camera.callbacks;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.camera.kit.base.BaseCameraViewActivity;

import flc.ast.activity.CameraActivity;
import flc.ast.fragment.CameraFragment;

public final class CameraSizeFilter implements SizeSelectors.Filter {
    public final int kind;
    public final int limit;

    public CameraSizeFilter(int limit, int kind) {
        this.kind = kind;
        this.limit = limit;
    }

    @Override
    public final boolean accepts(Size size) {
        switch (kind) {
            case 0:
                return CameraActivity.matchesWidth(limit, size);
            case 1:
                return CameraFragment.matchesWidth(limit, size);
            case 2:
                return com.stark.camera.kit.filter.CameraActivity.l(limit, size);
            // Every kind other than 0, 1 or 2 falls through to this helper.
            default:
                return BaseCameraViewActivity.g(limit, size);
        }
    }
}
