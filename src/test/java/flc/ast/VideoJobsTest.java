package flc.ast;

import static flc.ast.VideoToolsTest.started;
import static flc.ast.VideoToolsTest.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import flc.ast.activity.VideoZipActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    static File clip(String name, String size) throws Exception {
        return TestSupport.clip(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 1, size);
    }

    /** The host's part: the player reports it is prepared with the clip's size. */
    static void prepared(VideoView view, int w, int h) {
        MediaPlayer mp = new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return w;
            }

            @Override
            public int getVideoHeight() {
                return h;
            }
        };
        shadowOf(view).getOnPreparedListener().onPrepared(mp);
    }

    /** "WxH duration" of a media file, read with ffprobe. */
    static String probe(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "csv=p=0:s=x", f.getPath()).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String size = r.readLine(), duration = r.readLine();
        p.waitFor();
        return size + " " + Math.round(Double.parseDouble(duration));
    }

    static File[] movies(String suffix) {
        File[] fs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles((d, n) -> n.endsWith(suffix));
        return fs == null ? new File[0] : fs;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void compressRefusesMissingChoicesThenCompressesExportsAndGoesHome() throws Exception {
        VideoZipActivity.videoPath = "";
        VideoZipActivity empty = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        click(empty, R.id.ac_comp_progress_circular);
        assertEquals("请选择目标视频", toast());
        click(empty, R.id.ll_select);
        assertEquals(flc.ast.activity.SelVideoActivity.class.getName(), started(empty));

        VideoZipActivity.videoPath = clip("z.mp4", "320x240").getPath();
        VideoZipActivity a = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        prepared(a.findViewById(R.id.videoView), 320, 240);
        click(a, R.id.ac_comp_progress_circular);
        assertEquals("请选择压缩比例", toast());
        click(a, R.id.resume3);
        click(a, R.id.ac_comp_progress_circular);
        assertEquals("请选择目标格式", toast());
        click(a, R.id.resume6);
        click(a, R.id.ac_comp_progress_circular);
        TestSupport.await(() -> "压缩视频已保存".equals(toast()));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().matches("\\d+%"));
        File[] out = movies(".mov");
        assertEquals(1, out.length);
        assertEquals("160x120 1", probe(out[0]));
        assertEquals(HomeActivity.class.getName(), started(a));
    }

    @Test
    public void compressFailureShowsMessageAndStartWorksAgain() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.mp4");
        java.nio.file.Files.write(bad.toPath(), "not a video".getBytes());
        VideoZipActivity.videoPath = bad.getPath();
        VideoZipActivity a = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        prepared(a.findViewById(R.id.videoView), 320, 240);
        click(a, R.id.resume1);
        click(a, R.id.try_again_reload_btn);
        for (int i = 1; i <= 2; i++) {
            int n = i;
            click(a, R.id.ac_comp_progress_circular);
            TestSupport.await(() -> ShadowToast.shownToastCount() == n && "压缩失败".equals(toast()));
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }
        assertEquals(0, movies(".mp4").length);
    }
}
