/*
 * Checks under Robolectric that the home screen's bottom bar switches between its four pages, and
 * that a recreated home screen shows the camera page again. The helper `shown` scans the fragment
 * manager and fails if more than one fragment is visible. Each check therefore also proves that
 * the previous page was hidden.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Returns null when no fragment is visible, and fails as soon as a second visible fragment
     * turns up.
     */
    private static Fragment shown(HomeActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one page at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void bottomBarOpensEachPage() {
        // setup() takes the activity through create, start and resume, so the first page is
        // already on screen when the first check runs.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(activity) instanceof CameraFragment);
        activity.mDataBinding.tvTabVideo.performClick();
        assertTrue(shown(activity) instanceof VideoFragment);
        activity.mDataBinding.tvTabAlbum.performClick();
        assertTrue(shown(activity) instanceof AlbumFragment);
        activity.mDataBinding.tvTabFormat.performClick();
        assertTrue(shown(activity) instanceof FormatFragment);
        activity.mDataBinding.tvTabCamera.performClick();
        assertTrue(shown(activity) instanceof CameraFragment);
    }

    @Test
    public void recreatedHomeReusesItsPagesAndShowsOne() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().mDataBinding.tvTabAlbum.performClick();
        HomeActivity activity = controller.recreate().get();
        assertTrue(shown(activity) instanceof CameraFragment);
        // Exactly two fragments, the camera and album pages made before recreation, so recreation
        // reuses them instead of adding new pages.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }
}
