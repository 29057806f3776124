/*
 * Tests of the camera page that HomeActivity shows first, plus static helpers that
 * CameraActivityTest shares. The helpers answer runtime permission requests, wait for the next
 * screen and move the main clock. They also plant a location fix, an address and a weather table,
 * decode saved PNGs and count watermark pixels. They check that ShootFinishActivity copies the
 * shot to a public folder. Results pass between the screens through ShootFinishActivity's static
 * pathCamera and isVideo, so each check reads them right after a shot.
 */
package flc.ast;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static flc.ast.TestSupport.await;
import static flc.ast.TestSupport.grant;
import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.res;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import flc.ast.activity.ShootFinishActivity;
import flc.ast.adapter.MyShotFilterAdapter;
import flc.ast.databinding.FragmentCameraBinding;
import flc.ast.fragment.CameraFragment;

/** The home screen's camera page, used as a user reaches it from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraFragmentTest.ShadowPlaceGeocoder.class)
public class CameraFragmentTest {
    /**
     * These are the action and extra name of the intent the platform starts for a runtime
     * permission request. Robolectric records it as a started activity.
     */
    static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * The camera buttons ask for exactly this pair in this order, which assertArrayEquals relies
     * on.
     */
    static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** The device's geocoder: one address for any fix (Robolectric's keeps results per instance). */
    @Implements(Geocoder.class)
    public static class ShadowPlaceGeocoder {
        /**
         * One static list serves every Geocoder instance. place() clears and refills it, so tests
         * do not leak addresses into each other.
         */
        static final List<Address> result = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return result;
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Answers the pending permission request as the user would; returns what it asked for. */
    static String[] answer(Activity activity, boolean allow) {
        // Idling first lets the request be posted before the started intents are drained.
        idle();
        Intent request = null;
        // Every started intent must be a permission request, and only the last one is answered.
        // With none pending, request stays null and the next line throws.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; request = i) {
            assertEquals("only a permission request", ASK, i.getAction());
        }
        String[] asked = request.getStringArrayExtra(NAMES);
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PERMISSION_GRANTED : PERMISSION_DENIED);
        // Granting in the shadow application too makes later permission checks see the answer.
        if (allow) grant(asked);
        // The answer comes back as an activity result carrying the names and result codes, the way
        // the platform reports permission results.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(NAMES, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
        return asked;
    }

    /** Waits for the next screen started, permission requests aside. */
    static Intent started(Activity from) {
        // The one-element array lets the lambda hand back the intent it found.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            // Permission requests are skipped. The wait ends at the first other intent.
            while ((i = shadowOf(from).getNextStartedActivity()) != null && ASK.equals(i.getAction())) {
            }
            return (found[0] = i) != null;
        });
        return found[0];
    }

    static void pass(int seconds) {
        // Moves the main looper's clock forward, running every delayed post that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The weather table the run provides, and (with fix) a last fix whose address is 浙江省杭州市西湖区. */
    static void place(boolean fix, String weatherRow) throws Exception {
        if (fix) {
            // The fix is only a last known GPS location. The address comes from the geocoder
            // shadow whatever the coordinates.
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(30.25);
            location.setLongitude(120.15);
            shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        ShadowPlaceGeocoder.result.clear();
        ShadowPlaceGeocoder.result.add(address);
        // The table has one row of city, then weather, temperature and wind. The test expects
        // 杭州市=晴,25,东北风 to show as 晴 25℃ 东北风 for a 杭州市 address.
        try (FileWriter w = new FileWriter(new File(app().getFilesDir(), "weather.txt"))) {
            w.write(weatherRow + "\n");
        }
    }

    /** Waits for the location lookup, then lets the watermark refresh. */
    static void located() {
        // The wait lasts until the location client's named thread has ended, meaning the lookup is
        // done.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("AMapLocationClient")));
        // Two more seconds lets the watermark pick up the result.
        pass(2);
    }

    static Bitmap png(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** How many white (watermark text) pixels the photo has where the view sits over the preview. */
    static int whiteUnder(Bitmap photo, View mark, View preview) {
        // The scales map preview coordinates onto the photo. For a 2160-wide photo over a
        // 1080-wide preview, sx is 2, so a mark at left 100 is sampled from x 200. The mark's own
        // width and height in pixels are scanned from there.
        float sx = photo.getWidth() * 1f / preview.getWidth(), sy = photo.getHeight() * 1f / preview.getHeight();
        int white = 0;
        for (int x = 0; x < mark.getWidth(); x++) {
            for (int y = 0; y < mark.getHeight(); y++) {
                // Only exact white counts, so anti-aliased edges of the text are ignored.
                if (photo.getPixel((int) (mark.getLeft() * sx) + x, (int) (mark.getTop() * sy) + y) == Color.WHITE) white++;
            }
        }
        return white;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String now(String pattern) {
        return TimeUtils.getNowString(new SimpleDateFormat(pattern));
    }

    /** The shot screen shows the file, its save button copies it to the public folder and closes, back closes. */
    static void shootFinishSaves(Intent intent, String folder) {
        ShootFinishActivity finish = Robolectric.buildActivity(ShootFinishActivity.class, intent).setup().get();
        // isVideo decides whether the video view or the picture should be showing.
        View shown = ShootFinishActivity.isVideo ? finish.mDataBinding.fullScreen : finish.mDataBinding.coverImage;
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The save runs in the background, so the test waits for the screen to finish.
        finish.mDataBinding.bottomLayout.performClick();
        await(finish::isFinishing);
        // The copy keeps the file's name and must match the original's length.
        File saved = new File(Environment.getExternalStoragePublicDirectory(folder), FileUtils.getFileName(ShootFinishActivity.pathCamera));
        assertTrue(saved.length() > 0);
        assertEquals(new File(ShootFinishActivity.pathCamera).length(), saved.length());
        // A fresh screen checks the back action on its own, since the first one has already
        // finished.
        ShootFinishActivity back = Robolectric.buildActivity(ShootFinishActivity.class, intent).setup().get();
        back.mDataBinding.shareImage.performClick();
        assertTrue(back.isFinishing());
    }

    private HomeActivity home;
    private FragmentCameraBinding b;

    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The camera page is the first fragment the home screen adds.
        b = ((CameraFragment) home.getSupportFragmentManager().getFragments().get(0)).mDataBinding;
    }

    @Test
    public void cameraButtonsOnlyAskForPermissionUntilGranted() {
        open();
        b.recordImage.performClick();
        assertArrayEquals(CAMERA, answer(home, false));
        // Without camera permission the filter button does not open the panel.
        b.ivFilter.performClick();
        assertEquals(View.GONE, b.llFilterPanel.getVisibility());
        answer(home, true);
        b.recordImage.performClick();
        // After allowing, the record button takes a photo and opens the shot screen.
        assertEquals(ShootFinishActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void photoIsSavedShownAndCopiedToPictures() throws Exception {
        grant(CAMERA);
        open();
        b.recordImage.performClick();
        Intent intent = started(home);
        assertFalse(ShootFinishActivity.isVideo);
        File photo = new File(ShootFinishActivity.pathCamera);
        assertEquals("MyImgTemp", photo.getParentFile().getName());
        assertTrue(photo.getName().endsWith(".png"));
        // The saved PNG keeps the gray the test camera supplies.
        assertEquals(Color.GRAY, png(photo.getPath()).getPixel(0, 0));
        shootFinishSaves(intent, Environment.DIRECTORY_PICTURES);
    }

    @Test
    public void videoModeRecordsCountsAndRewindsTheClip() throws Exception {
        grant(CAMERA);
        open();
        b.tvVideo.performClick();
        // The selected tab takes the full colour and the other the same colour at 0x40 alpha. The
        // location button is hidden in video mode.
        assertEquals(Color.parseColor("#2D392F"), b.tvVideo.getCurrentTextColor());
        assertEquals(Color.parseColor("#402D392F"), b.tvPic.getCurrentTextColor());
        assertEquals(View.INVISIBLE, b.ivGps.getVisibility());
        assertEquals(View.VISIBLE, b.tvRecordTime.getVisibility());
        assertEquals(Mode.VIDEO, b.cameraView.getMode());
        b.recordImage.performClick();
        idle();
        // The label must read 00:01, 00:02 and 00:03 after each simulated second.
        for (int second = 1; second <= 3; second++) {
            pass(1);
            assertEquals("00:0" + second, text(b.tvRecordTime));
        }
        b.recordImage.performClick();
        Intent intent = started(home);
        assertTrue(ShootFinishActivity.isVideo);
        assertEquals("00:00", text(b.tvRecordTime));

        ShootFinishActivity finish = Robolectric.buildActivity(ShootFinishActivity.class, intent).setup().get();
        assertEquals(ShootFinishActivity.pathCamera, shadowOf(finish.mDataBinding.fullScreen).getVideoPath());
        MediaPlayer player = new MediaPlayer();
        // A 3000 ms clip is registered so the player can start. The completion listener is then
        // fired by hand, and position 1 afterwards shows the handler sent playback back to the
        // start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ShootFinishActivity.pathCamera), new ShadowMediaPlayer.MediaInfo(3000, 0));
        player.setDataSource(ShootFinishActivity.pathCamera);
        player.prepare();
        player.start();
        shadowOf(finish.mDataBinding.fullScreen).getOnCompletionListener().onCompletion(player);
        idle();
        assertEquals(1, player.getCurrentPosition());
        shootFinishSaves(intent, Environment.DIRECTORY_MOVIES);
    }

    @Test
    public void filterPanelBeautyAndSwitch() {
        grant(CAMERA);
        open();
        b.ivFilter.performClick();
        assertEquals(View.VISIBLE, b.llFilterPanel.getVisibility());
        assertEquals(View.GONE, b.llBottom.getVisibility());
        idle();
        MyShotFilterAdapter adapter = (MyShotFilterAdapter) b.rvFilter.getAdapter();
        // The filter list must match the names in that array resource, eleven in all, and no item
        // may have index 0.
        String[] names = home.getResources().getStringArray(2130903040);
        assertEquals(11, adapter.getItemCount());
        for (int i = 0; i < 11; i++) {
            assertEquals(names[i], adapter.getItem(i).getFilterName());
            assertNotEquals(0, adapter.getItem(i).index);
        }
        View third = b.rvFilter.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(names[3], text(third.findViewById(R.id.tvFilter)));
        // Tapping position 3 selects only that item after a one-second delay. Its mask shows, and
        // position 0's stays hidden.
        third.performClick();
        pass(1);
        for (int i = 0; i < 11; i++) assertEquals(i == 3, adapter.getItem(i).selected);
        for (int i : new int[]{0, 3}) {
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, b.rvFilter.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.selectMask).getVisibility());
        }
        // The camera must use the very filter object of the tapped item.
        assertSame(adapter.getItem(3).filter, b.cameraView.getFilter());
        b.ivBack.performClick();
        assertEquals(View.GONE, b.llFilterPanel.getVisibility());
        assertEquals(View.VISIBLE, b.llBottom.getVisibility());

        // The beauty button switches between the filter at index 4 of the library's list and no
        // filter, changing its icon each time.
        b.ivFair.performClick();
        assertEquals(2131231406, res(b.ivFair));
        assertEquals(Filters.values()[4], b.cameraView.getFilter().type);
        b.ivFair.performClick();
        assertEquals(2131231403, res(b.ivFair));
        assertEquals(Filters.NONE, b.cameraView.getFilter().type);
        // Each tap flips between the front and back cameras.
        b.ivReverse.performClick();
        assertEquals(Facing.FRONT, b.cameraView.getFacing());
        b.ivReverse.performClick();
        assertEquals(Facing.BACK, b.cameraView.getFacing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void watermarkShowsPlaceAndWeatherAndIsStampedOnThePhoto() throws Exception {
        grant(CAMERA);
        place(true, "杭州市=晴,25,东北风");
        open();
        b.ivGps.performClick();
        // Turning the watermark on needs fine location. Refusing keeps the watermark hidden, and
        // allowing shows it with the on icon.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, answer(home, false));
        assertEquals(View.GONE, b.watermarkView.getVisibility());
        b.ivGps.performClick();
        answer(home, true);
        assertEquals(View.VISIBLE, b.watermarkView.getVisibility());
        assertEquals(R.drawable.ic_open_gps, res(b.ivGps));
        b.tvTime.setText("");
        located();
        assertEquals(now("HH:mm"), text(b.tvTime));
        assertEquals(now("yyyy-MM-dd EEEE"), text(b.tvDate));
        assertEquals("浙江省杭州市西湖区", text(b.tvLocation));
        assertEquals("晴 25℃ 东北风", text(b.tvWeather));

        b.recordImage.performClick();
        started(home);
        Bitmap photo = png(ShootFinishActivity.pathCamera);
        // The watermark's text must appear in white where the watermark sits over the preview. The
        // bottom-right corner keeps the gray.
        assertTrue("watermark on the photo", whiteUnder(photo, b.watermarkView, b.cameraView) > 20);
        assertEquals(Color.GRAY, photo.getPixel(photo.getWidth() - 1, photo.getHeight() - 1));

        // A further tap hides the watermark and sets the off icon.
        b.ivGps.performClick();
        assertEquals(View.GONE, b.watermarkView.getVisibility());
        assertEquals(2131231420, res(b.ivGps));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void watermarkLeftForVideoModeIsNotStampedOnThePhoto() throws Exception {
        grant(CAMERA);
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        open();
        b.ivGps.performClick();
        located();
        // Switching to video and back before shooting must leave no white under the watermark's
        // place on the photo.
        b.tvVideo.performClick();
        b.tvPic.performClick();
        b.recordImage.performClick();
        started(home);
        assertEquals(0, whiteUnder(png(ShootFinishActivity.pathCamera), b.watermarkView, b.cameraView));
    }

    @Test
    public void locationErrorShowsTheFallbacks() throws Exception {
        grant(CAMERA);
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Without a fix, the location and weather lines show their two failure strings.
        place(false, "杭州市=晴,25,东北风");
        open();
        b.ivGps.performClick();
        located();
        assertEquals(app().getString(R.string.string_gps_no_location), text(b.tvLocation));
        assertEquals(app().getString(R.string.string_location_failure), text(b.tvWeather));
    }
}
