/*
 * Tests of the camera screen reached from the video tools page. They cover its permission flow,
 * the watermark filled from location and weather, stamping the watermark on a saved photo, the
 * recording timer, and the picture-size filter. The permission, timing, place and image helpers
 * come from CameraFragmentTest, and its geocoder shadow makes every lookup return one fixed
 * address.
 */
package flc.ast;

import static flc.ast.CameraFragmentTest.CAMERA;
import static flc.ast.CameraFragmentTest.answer;
import static flc.ast.CameraFragmentTest.app;
import static flc.ast.CameraFragmentTest.located;
import static flc.ast.CameraFragmentTest.now;
import static flc.ast.CameraFragmentTest.pass;
import static flc.ast.CameraFragmentTest.place;
import static flc.ast.CameraFragmentTest.png;
import static flc.ast.CameraFragmentTest.started;
import static flc.ast.CameraFragmentTest.text;
import static flc.ast.CameraFragmentTest.whiteUnder;
import static flc.ast.TestSupport.grant;
import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.res;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.camera.callbacks.CameraSizeFilter;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.ShootFinishActivity;
import flc.ast.databinding.ActivityCameraBinding;

/** The camera screen, opened from the video tools page's camera entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraFragmentTest.ShadowPlaceGeocoder.class)
public class CameraActivityTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private CameraActivity camera;
    private ActivityCameraBinding b;

    private void open() {
        // Opening goes through the home screen as a user does. started skips permission requests
        // to find the camera screen's intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabVideo.performClick();
        home.findViewById(R.id.toolCamera).performClick();
        Intent intent = started(home);
        camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        b = camera.mDataBinding;
    }

    @Test
    public void cameraOpensWithCameraPermissionEvenWhenLocationIsRefused() {
        open();
        // The first request is for camera and audio. Refusing it keeps the camera layout hidden.
        assertArrayEquals(CAMERA, answer(camera, false));
        assertEquals(View.GONE, b.cameraLayout.getVisibility());
        // A fresh screen asks again, and this time the request is allowed.
        open();
        answer(camera, true);
        assertEquals(View.VISIBLE, b.cameraLayout.getVisibility());
        assertEquals(2131231423, res(b.cameraImage));
        // Location is asked for separately after the camera. Refusing it must not hide the camera.
        assertArrayEquals(new String[]{LOCATION}, answer(camera, false));
        // Two seconds lets the watermark refresh fill in its fallback texts.
        pass(2);
        assertEquals(app().getString(2131820871), text(b.tvLocation));
        assertEquals(app().getString(2131820875), text(b.tvWeather));
        b.recordImage.performClick();
        assertEquals(ShootFinishActivity.class.getName(), started(camera).getComponent().getClassName());
        b.ivBack.performClick();
        assertTrue(camera.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoIsSavedWithTheLiveWatermark() throws Exception {
        grant(CAMERA);
        grant(LOCATION);
        place(true, "杭州市=晴,25,东北风");
        open();
        // Clearing the time first proves the refresh rewrote it.
        b.tvTime.setText("");
        located();
        assertEquals(now("HH:mm"), text(b.tvTime));
        assertEquals(now("yyyy-MM-dd EEEE"), text(b.tvDate));
        assertEquals("浙江省杭州市西湖区", text(b.tvLocation));
        assertEquals("晴 25℃ 东北风", text(b.tvWeather));

        b.recordImage.performClick();
        started(camera);
        assertFalse(ShootFinishActivity.isVideo);
        // After saving, the progress dialog is closed and the capture overlay is hidden again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, b.captureOverlay.getVisibility());
        File file = new File(ShootFinishActivity.pathCamera);
        assertEquals("MyImgTemp", file.getParentFile().getName());
        assertTrue(file.getName().endsWith(".png"));
        Bitmap photo = png(file.getPath());
        // A photo as wide as the capture container shows that the container, not the raw shot, was
        // saved.
        assertEquals(b.captureContainer.getWidth(), photo.getWidth());
        assertTrue("watermark on the photo", whiteUnder(photo, (View) b.tvTime.getParent(), b.captureContainer) > 20);
        // The top-right corner still has the gray background, away from the watermark.
        assertEquals(Color.GRAY, photo.getPixel(photo.getWidth() - 1, 0));
    }

    @Test
    public void videoModeCountsWholeSecondsUntilStopped() {
        grant(CAMERA);
        grant(LOCATION);
        open();
        b.cameraImage.performClick();
        assertEquals(Mode.VIDEO, b.cameraView.getMode());
        assertEquals(View.VISIBLE, b.tvRecordTime.getVisibility());
        b.recordImage.performClick();
        idle();
        // Seventy-five one-second steps give 75 s, which reads 01:15 as minutes and seconds.
        for (int second = 1; second <= 75; second++) pass(1);
        assertEquals("01:15", text(b.tvRecordTime));
        b.recordImage.performClick();
        started(camera);
        assertTrue(ShootFinishActivity.isVideo);
        assertTrue(new File(ShootFinishActivity.pathCamera).length() > 0);
        // Three more seconds after stopping must still read 00:00, so the timer stopped and reset.
        pass(3);
        assertEquals("00:00", text(b.tvRecordTime));
        b.cameraImage.performClick();
        assertEquals(Mode.PICTURE, b.cameraView.getMode());
        assertEquals(View.INVISIBLE, b.tvRecordTime.getVisibility());
        assertEquals(2131231804, res(b.recordImage));
    }

    @Test
    public void failedWeatherLookupShowsTheFallback() throws Exception {
        grant(CAMERA);
        grant(LOCATION);
        // The weather row is for a different city than the address's locality 杭州市. The place still
        // shows, but the weather falls back.
        place(true, "北京市=晴,20,北风");
        open();
        located();
        assertEquals("浙江省杭州市西湖区", text(b.tvLocation));
        assertEquals(app().getString(2131820875), text(b.tvWeather));
    }

    @Test
    public void pictureSizeFilterKeepsScreenWideSizes() {
        for (int kind : new int[]{0, 1}) {
            // For both kinds, a 1080x1920 size is kept and a 720x1080 size is dropped against a
            // width of 1080.
            CameraSizeFilter filter = new CameraSizeFilter(1080, kind);
            assertTrue(filter.accepts(new Size(1080, 1920)));
            assertFalse(filter.accepts(new Size(720, 1080)));
        }
    }
}
