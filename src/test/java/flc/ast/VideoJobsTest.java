/*
 * Robolectric tests that drive the compress, join and format-conversion screens end to end. Each
 * test seeds the static inputs those screens read (VideoZipActivity.videoPath,
 * VideoJointActivity.listPath, SelVideoActivity.kind), builds the activity, clicks views by id,
 * and checks toasts, started activities and dialogs. Real clips come from TestSupport.clip, and
 * outputs are measured with the ffprobe command, so ffmpeg tools must be on the path. Encoding
 * runs on worker threads, so the tests poll with TestSupport.await, while idle() runs main-looper
 * work. The statics outlive a test, so each test resets what it reads before building a screen.
 */
package flc.ast;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.layout;
import static flc.ast.TestSupport.prepared;
import static flc.ast.TestSupport.startedClass;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import app.camera.callbacks.VideoZipCallback;
import editor.VideoJointProcessor;
import listeners.CompressResultListener;
import flc.ast.activity.SelVideoActivity;
import flc.ast.databinding.FragmentFormatBinding;
import flc.ast.fragment.FormatFragment;
import flc.ast.activity.VideoJointActivity;
import flc.ast.activity.VideoZipActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Builds the clip under the application's cache directory through TestSupport.clip; outputs
     * made from such clips probe with a duration of 1 second.
     */
    static File clip(String name, String size) throws Exception {
        return TestSupport.clip(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 1, size);
    }

    /** "WxH duration" of a media file, read with ffprobe. */
    static String probe(File f) throws Exception {
        // With csv=p=0:s=x, ffprobe prints the width and height joined by 'x' on the first line
        // and the format duration on the second, and the two readLine calls rely on that order.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "csv=p=0:s=x", f.getPath()).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String size = r.readLine(), duration = r.readLine();
        p.waitFor();
        // The duration is rounded to whole seconds, so a 320x240 clip lasting 1.02 s gives
        // "320x240 1"; if ffprobe prints no second line, parseDouble throws and the test fails.
        return size + " " + Math.round(Double.parseDouble(duration));
    }

    static File[] movies(String suffix) {
        // listFiles gives null when the public Movies directory does not exist, and that case
        // becomes an empty array so callers can check the length directly.
        File[] fs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles((d, n) -> n.endsWith(suffix));
        return fs == null ? new File[0] : fs;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void compressRefusesMissingChoicesThenCompressesExportsAndGoesHome() throws Exception {
        // An empty path opens the compress screen with no target video, so the start button must
        // refuse before any option is checked.
        VideoZipActivity.videoPath = "";
        VideoZipActivity empty = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        click(empty, R.id.ac_comp_progress_circular);
        assertEquals("请选择目标视频", toast());
        click(empty, R.id.ll_select);
        assertEquals(flc.ast.activity.SelVideoActivity.class.getName(), startedClass(empty));
        // Calls the progress callback directly: 0.425 must show as "42%", so the fraction is cut
        // down, not rounded half up to 43. idle() lets the posted dialog update run.
        new CompressResultListener(12, VideoJointProcessor.processor, new VideoZipCallback(empty), "x").onProgress(0.425f);
        idle();
        assertEquals("42%", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        VideoZipActivity.videoPath = clip("z.mp4", "320x240").getPath();
        VideoZipActivity a = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        // Marks the VideoView as prepared at 320x240, which gives the screen the source size it
        // needs before compressing.
        prepared(a.findViewById(R.id.videoView), 320, 240);
        // Missing choices are reported one at a time in a fixed order: ratio first, then format.
        click(a, R.id.ac_comp_progress_circular);
        assertEquals("请选择压缩比例", toast());
        click(a, R.id.resume3);
        click(a, R.id.ac_comp_progress_circular);
        assertEquals("请选择目标格式", toast());
        click(a, R.id.resume6);
        click(a, R.id.ac_comp_progress_circular);
        // Compression finishes on a worker thread, so this polls until the save toast appears.
        TestSupport.await(() -> "压缩视频已保存".equals(toast()));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().matches("\\d+%"));
        File[] out = movies(".mov");
        assertEquals(1, out.length);
        // With resume3 and resume6 chosen, the 320x240 source is exported as a .mov at 160x120 and
        // keeps its one-second length.
        assertEquals("160x120 1", probe(out[0]));
        assertEquals(HomeActivity.class.getName(), startedClass(a));
    }

    @Test
    public void goingHomeReturnsToTheOneHomeScreen() {
        VideoZipActivity a = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        click(a, R.id.back);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Resolves the home intent through the package manager to check that the manifest declares
        // singleTask, so going home reuses the existing HomeActivity rather than stacking another.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().resolveActivity(home, 0).activityInfo.launchMode);
    }

    @Test
    public void compressFailureShowsMessageAndStartWorksAgain() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.mp4");
        // Plain text bytes make ffprobe report zeros and ffmpeg exit with an error, which drives
        // the failure path.
        java.nio.file.Files.write(bad.toPath(), "not a video".getBytes());
        VideoZipActivity.videoPath = bad.getPath();
        VideoZipActivity a = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        prepared(a.findViewById(R.id.videoView), 320, 240);
        click(a, R.id.resume1);
        click(a, R.id.try_again_reload_btn);
        // Pressing start twice proves that a failure leaves the screen usable. The n-th press must
        // raise the toast count to exactly n, the latest toast must be the failure text, and the
        // progress dialog must be closed.
        for (int i = 1; i <= 2; i++) {
            int n = i;
            click(a, R.id.ac_comp_progress_circular);
            TestSupport.await(() -> ShadowToast.shownToastCount() == n && "压缩失败".equals(toast()));
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }
        assertEquals(0, movies(".mp4").length);
    }

    static File[] drafts() {
        // Saved join drafts land in the MyVideo folder under the internal files path; a missing
        // folder counts as no drafts.
        File[] fs = new File(com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath() + "/MyVideo").listFiles();
        return fs == null ? new File[0] : fs;
    }

    @Test
    public void joinListAddsDeletesJoinsAndSaves() throws Exception {
        File a1 = clip("j1.mp4", "320x240"), a2 = clip("j2.mp4", "160x120");
        // listPath is static and survives from earlier tests, so it is cleared before seeding one
        // clip.
        VideoJointActivity.listPath.clear();
        VideoJointActivity.listPath.add(a1.getPath());
        VideoJointActivity a = Robolectric.buildActivity(VideoJointActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rvVideoList);
        VideoView video = a.findViewById(R.id.videoView);
        // With a single video, saving before joining, joining, and deleting are each refused with
        // their own toast.
        click(a, R.id.tvVideoChooseSave);
        assertEquals("请先拼接视频再保存", toast());
        click(a, R.id.tvEditSave);
        assertEquals("请选择两个视频", toast());
        click(a, R.id.delete);
        assertEquals("至少保留一个视频", toast());
        // Each of the five adds sets the picker kind to 8, starts it with request code 1001, and
        // feeds back a MyJointVPath result. Together with the seeded clip, the list reaches six
        // entries.
        for (int i = 0; i < 5; i++) {
            click(a, R.id.iv_new_add);
            assertEquals(8, SelVideoActivity.kind);
            ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(1001, r.requestCode);
            shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("MyJointVPath", a2.getPath()));
        }
        assertEquals(a2.getPath(), shadowOf(video).getVideoPath());
        while (startedClass(a) != null) ;
        click(a, R.id.iv_new_add);
        assertEquals("最多添加6个视频", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // layout binds the RecyclerView's holders; without it findViewHolderForAdapterPosition
        // returns null.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(a1.getPath(), shadowOf(video).getVideoPath());
        layout(list);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivType).getVisibility());
        // Four rounds of selecting row 1 and deleting it shrink six entries to two: a1 followed by
        // one a2.
        for (int i = 0; i < 4; i++) {
            layout(list);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            click(a, R.id.delete);
        }
        assertEquals(java.util.Arrays.asList(a1.getPath(), a2.getPath()), VideoJointActivity.listPath);
        // Back before any join goes straight home with no dialog.
        a.onBackPressed();
        assertEquals(HomeActivity.class.getName(), startedClass(a));
        click(a, R.id.tvEditSave);
        TestSupport.await(() -> !VideoJointActivity.getSavePath(a).isEmpty());
        // The joined file takes the first clip's 320x240 size, with the 160x120 clip letterboxed
        // into it, and its duration is the sum of the parts, 1 + 1 = 2 s.
        assertEquals("320x240 2", probe(new File(VideoJointActivity.getSavePath(a))));
        // After a join, back shows a dialog instead of leaving. Its tv_right button saves the
        // result into MyVideo, shows the gallery toast, and then goes home.
        a.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tv_right).performClick();
        TestSupport.await(() -> drafts().length == 1 && "已保存到相册".equals(toast()));
        assertEquals("320x240 2", probe(drafts()[0]));
        assertEquals(HomeActivity.class.getName(), startedClass(a));
    }

    @Test
    public void jointOpensWithNoVideoThenPlaysTheOneAdded() throws Exception {
        File a1 = clip("e1.mp4", "160x120");
        VideoJointActivity.listPath.clear();
        // Starts with an empty list; pause().stop() afterwards runs the lifecycle while the added
        // clip is loaded in the VideoView.
        ActivityController<VideoJointActivity> c = Robolectric.buildActivity(VideoJointActivity.class).setup();
        click(c.get(), R.id.iv_new_add);
        ShadowActivity.IntentForResult r = shadowOf(c.get()).getNextStartedActivityForResult();
        shadowOf(c.get()).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("MyJointVPath", a1.getPath()));
        assertEquals(a1.getPath(), shadowOf((VideoView) c.get().findViewById(R.id.videoView)).getVideoPath());
        c.pause().stop();
    }

    @Test
    public void jointPlaybackStepsThroughListAndWraps() throws Exception {
        File a1 = clip("w1.mp4", "160x120"), a2 = clip("w2.mp4", "160x120");
        VideoJointActivity.listPath.clear();
        VideoJointActivity.listPath.addAll(java.util.Arrays.asList(a1.getPath(), a2.getPath()));
        VideoJointActivity a = Robolectric.buildActivity(VideoJointActivity.class).setup().get();
        VideoView video = a.findViewById(R.id.videoView);
        // Each completion advances playback to the next list entry, and getOldPos reports that
        // index. After the last entry it wraps back to index 0.
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(a2.getPath(), shadowOf(video).getVideoPath());
        assertEquals(1, VideoJointActivity.getOldPos(a));
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(a1.getPath(), shadowOf(video).getVideoPath());
        assertEquals(0, VideoJointActivity.getOldPos(a));
    }

    /** Opens a picker, taps row pos and confirms; returns the row's label. */
    static String pick(View edit, int listId, int pos, int confirmId) {
        // Clicking the field opens its picker dialog. The list must be laid out before row pos has
        // a view holder, and the confirm button must close the dialog. The returned label comes
        // from the row's R.id.tv text, for comparison with the field.
        edit.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(listId);
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        row.performClick();
        d.findViewById(confirmId).performClick();
        assertFalse(d.isShowing());
        return ((TextView) row.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void formatPicksRenamesConvertsExportsAndResets() throws Exception {
        File src = clip("f.mp4", "320x240");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switches to the format tab; TestSupport.page then finds the FormatFragment hosted by
        // HomeActivity.
        home.mDataBinding.tvTabFormat.performClick();
        FragmentFormatBinding b = TestSupport.page(home, FormatFragment.class).mDataBinding;
        b.selectVideo.performClick();
        assertEquals(10, SelVideoActivity.kind);
        ShadowActivity.IntentForResult r = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelVideoActivity.class.getName(), r.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("VIDEO_PATH", src.getPath()));
        // The picked file's name is shown without its extension.
        assertEquals("f", b.tvName.getText().toString());
        prepared(b.videoView, 320, 240);

        b.nameEdit.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // Confirming an empty rename is refused with a toast, and the shown name stays unchanged.
        rename.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("名称不能为空", toast());
        assertEquals("f", b.tvName.getText().toString());
        ((EditText) rename.findViewById(R.id.dialog_rename)).setText("renamed");
        rename.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("renamed", b.tvName.getText().toString());

        b.startConvert.performClick();
        assertEquals("请选择格式", toast());
        // Each confirmed pick copies the tapped row's label into its field. For the format picker,
        // row 2 is ".mkv".
        assertEquals(pick(b.resolutionEdit, R.id.rvDialogPicker, 3, R.id.tv_dialog_fbl_confirm), b.tvResolution.getText().toString());
        assertEquals(pick(b.bitrateEdit, R.id.rvDialogMlPicker, 1, R.id.tv_dialog_ml_confirm), b.tvBitrate.getText().toString());
        assertEquals(pick(b.frameRateEdit, R.id.rvDialogZlPicker, 2, R.id.tv_dialog_zl_confirm), b.tvFrameRate.getText().toString());
        assertEquals(".mkv", pick(b.formatEdit, R.id.rvDialogPicker, 2, R.id.tv_dialog_picker_confirm));
        assertEquals(".mkv", b.tvFormat.getText().toString());

        b.startConvert.performClick();
        // Conversion opens a progress dialog that starts at "0%" with the seek bar in step.
        Dialog conv = ShadowDialog.getLatestDialog();
        assertTrue(conv.isShowing());
        assertEquals("0%", ((TextView) conv.findViewById(R.id.tv_dialog_conv_num)).getText().toString());
        // The output is named from the renamed title plus the chosen format and written to the
        // public Movies directory.
        File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "renamed.mkv");
        TextView title = conv.findViewById(R.id.tv_dialog_conv_title);
        TestSupport.await(() -> "转换完成".equals(title.getText().toString()));
        String percent = ((TextView) conv.findViewById(R.id.tv_dialog_conv_num)).getText().toString();
        assertTrue(percent.matches("\\d+%"));
        assertEquals(percent, ((SeekBar) conv.findViewById(R.id.sb_dialog_conv)).getProgress() + "%");
        // The chosen resolution row yields a 160x120 output.
        assertEquals("160x120 1", probe(out));
        // The dialog closes after a delay, so the looper is advanced one second. The page then
        // resets: the static path is emptied, the default name is shown, and the no-video
        // placeholder is visible.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(conv.isShowing());
        assertEquals("", FormatFragment.videoPath);
        assertEquals("未命名", b.tvName.getText().toString());
        assertEquals(View.VISIBLE, b.noVideoView.getVisibility());
    }
}
