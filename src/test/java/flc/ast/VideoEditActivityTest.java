/*
 * Exercises the video editor under Robolectric with native graphics, using real clips made by
 * ffmpeg and judging the results by decoding frames with ffmpeg. Tests set the static kind and
 * videoPath before opening, or arrive through the video picker, and report the player as prepared
 * by hand. They then drive the function list, the panels and the confirm button. Confirmed work
 * runs in the background, so apply keeps the main looper running until the static videoPath
 * changes, then checks that the player shows that file. Outputs are compared by length and by
 * counting clearly changed colour values.
 */
package flc.ast;

import static flc.ast.TestSupport.grant;
import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.prepared;
import static flc.ast.TestSupport.res;
import static flc.ast.TestSupport.startedClass;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.databinding.ActivityVideoEditBinding;
import stark.common.basic.utils.MediaUtil;
import videofilter.VideoFilters;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditActivityTest {
    /**
     * Set by open; every later step works on the activity and binding from the latest open.
     */
    private VideoEditActivity activity;
    private ActivityVideoEditBinding b;

    private static File clip(String name, int seconds) throws Exception {
        return TestSupport.clip(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), seconds, "160x120");
    }

    /**
     * The shadow player never prepares by itself, so open reports a 160x120 clip by hand, giving
     * size-dependent layout real numbers.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        b = activity.mDataBinding;
        prepared(b.videoView, 160, 120);
    }

    /**
     * The editor is launched with no intent and takes its function and clip from these statics.
     */
    private void open(int kind, File video) {
        VideoEditActivity.kind = kind;
        VideoEditActivity.videoPath = video.getPath();
        open((Intent) null);
    }

    /**
     * The looper runs first so the list has bound its view holders, and again after the click so
     * posted work has finished.
     */
    private static void tap(RecyclerView rv, int pos) {
        idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    private void assertToast(int res) {
        assertEquals(activity.getString(res), toast());
    }

    /** Applies the current function and waits until its result is the current video. */
    private String apply() {
        String before = VideoEditActivity.videoPath;
        b.ivConfirm.performClick();
        // Waits until videoPath changes; a confirm that leaves the path as it was makes this fail
        // after the 90 s limit.
        TestSupport.await(() -> !VideoEditActivity.videoPath.equals(before));
        assertEquals(VideoEditActivity.videoPath, ((ShadowVideoView) shadowOf(b.videoView)).getVideoPath());
        return VideoEditActivity.videoPath;
    }

    /**
     * Duration in ms turned into seconds, e.g. 1500 becomes 1.5.
     */
    private static double seconds(String path) {
        return MediaUtil.getDuration(path) / 1000.0;
    }

    /** The frame at t seconds as RGB bytes. */
    private static byte[] frame(String path, double t) throws Exception {
        // -ss before -i seeks the input, then one frame goes out as raw rgb24 on stdout; a 160x120
        // clip gives 160*120*3 = 57,600 bytes.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(t), "-i", path,
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        return rgb;
    }

    /** How many colour values of two frames differ clearly. */
    private static int changed(byte[] a, byte[] b) {
        int n = 0;
        for (int i = 0; i < a.length; i++) {
            // Masking with 255 reads each byte as 0..255. A value counts only if it moved by more
            // than 60, so small encoding differences are not counted.
            n += Math.abs((a[i] & 255) - (b[i] & 255)) > 60 ? 1 : 0;
        }
        return n;
    }

    private void drag(View track, long fromMs, long toMs, long wholeMs) {
        float w = track.getWidth();
        // Time maps to x in proportion along the track, e.g. 2000 ms of a 3000 ms clip on a 600 px
        // track is x = 400. The move adds half a pixel, so the target lies just past the exact
        // position.
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromMs * w / wholeMs, 5, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toMs * w / wholeMs + 0.5f, 5, 0));
    }

    @Test
    public void pickerOpensEditorPlayingWithChosenFunctionOnly() throws Exception {
        File in = clip("pick.mp4", 2);
        grant(Manifest.permission.READ_MEDIA_VIDEO);
        TestSupport.media(true, 2000, in);
        SelVideoActivity.kind = 1;
        SelVideoActivity picker = Robolectric.buildActivity(SelVideoActivity.class).setup().get();
        // The picker lists clips from the fake media store in the background, so the test waits
        // until the single clip appears.
        TestSupport.await(() -> SelVideoActivity.getVideoAdapter(picker).getItemCount() == 1);
        tap(picker.mDataBinding.videoList, 0);
        open(shadowOf(picker).getNextStartedActivity());

        assertEquals(in.getPath(), shadowOf(b.videoView).getVideoPath());
        assertEquals("00:00", b.tvCurrentTime.getText().toString());
        assertEquals("/00:02", b.tvTotalTime.getText().toString());
        // Playback is started on open; the first tap pauses it and sets ic_pause, and the second
        // tap resumes it and sets ic_play.
        assertEquals(ShadowVideoView.START, shadowOf(b.videoView).getCurrentVideoState());
        b.ivPlay.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(b.videoView).getCurrentVideoState());
        assertEquals(R.drawable.ic_pause, res(b.ivPlay));
        b.ivPlay.performClick();
        assertEquals(ShadowVideoView.START, shadowOf(b.videoView).getCurrentVideoState());
        assertEquals(R.drawable.ic_play, res(b.ivPlay));

        idle();
        assertEquals(6, b.rvKind.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            TextView name = b.rvKind.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvKind);
            // Picker kind 1 highlights list position 1 in pink and the rest dark. Of the seven
            // panels, with preview first, only index 2 (filter) shows, so list positions sit one
            // below panel indexes.
            assertEquals(i == 1 ? 0xFFFF578C : 0xFF0C0E12, name.getCurrentTextColor());
        }
        View[] panels = {b.llPreview, b.llClip, b.llFilter, b.llSpeed, b.llReverse, b.llText, b.llSticker};
        for (int i = 0; i < panels.length; i++) {
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, panels[i].getVisibility());
        }
    }

    @Test
    public void clipCutsTheSpanBetweenTheHandles() throws Exception {
        File in = clip("cut.mp4", 3);
        open(1, in);
        long whole = MediaUtil.getDuration(in.getPath());
        // The first drag moves the end handle from the clip's end to 2000 ms, and the second moves
        // the start handle from 0 to 500 ms, leaving 1.5 s.
        drag(b.clipTrackView, whole, 2000, whole);
        drag(b.clipTrackView, 0, 500, whole);
        String out = apply();
        // The cut lands in a MyImgTemp folder, and its first frame must match the input at 0.5 s,
        // which shows the start was trimmed.
        assertTrue(out.contains("/MyImgTemp/"));
        assertEquals(1.5, seconds(out), 0.2);
        // Fewer than 100 of the 57,600 values differing counts as the same picture.
        assertTrue(changed(frame(in.getPath(), 0.5), frame(out, 0)) < 100);
    }

    @Test
    public void filterMakesFilteredClipCurrentOnce() throws Exception {
        open(2, clip("filter.mp4", 2));
        assertEquals(10, b.rvFilter.getAdapter().getItemCount());
        idle();
        TextView name = b.rvFilter.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFilter);
        assertEquals(VideoFilters.getFilters().get(0).name.toString(), name.getText().toString());
        tap(b.rvFilter, 0);
        // A second confirm while the first is still running gives the editPhoto18 toast and starts
        // nothing new.
        b.ivConfirm.performClick();
        b.ivConfirm.performClick();
        assertToast(R.string.editPhoto18);
        String out = apply();
        // Once the result is current, the latest alert dialog is no longer showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        byte[] px = frame(out, 0.5);
        int colour = 0;
        // Walks each RGB triple and keeps the largest gap between neighbouring channels; it must
        // stay under 10, as in a grey picture.
        for (int i = 0; i < px.length; i += 3) {
            colour = Math.max(colour, Math.max(Math.abs(px[i] - px[i + 1]), Math.abs(px[i + 1] - px[i + 2])));
        }
        assertTrue("grey", colour < 10);
    }

    @Test
    public void speedMakesFasterClipCurrent() throws Exception {
        open(3, clip("speed.mp4", 2));
        assertEquals(6, b.rvSpeed.getAdapter().getItemCount());
        // Position 4 of the six speeds turns the 2 s clip into about 1 s.
        tap(b.rvSpeed, 4);
        assertEquals(1.0, seconds(apply()), 0.2);
    }

    @Test
    public void reverseTogglesThenNotReversedRestoresTheClipBeforeTheEdit() throws Exception {
        File in = clip("reverse.mp4", 2);
        open(4, in);
        b.tvUpend.performClick();
        assertEquals(Color.WHITE, b.tvUpend.getCurrentTextColor());
        assertEquals(Color.parseColor("#181818"), b.tvNormal.getCurrentTextColor());
        String out = apply();
        // The reversed clip goes to a work folder. Its frame at 0.5 s matches the input at 1.5 s
        // and differs from the input at 0.5 s, so time runs backwards over the 2 s clip.
        assertTrue(out.contains("/work/"));
        assertEquals(2.0, seconds(out), 0.2);
        assertTrue(changed(frame(in.getPath(), 1.5), frame(out, 0.5)) < 100);
        assertTrue(changed(frame(in.getPath(), 0.5), frame(out, 0.5)) > 1000);
        b.tvNormal.performClick();
        assertEquals(Color.WHITE, b.tvNormal.getCurrentTextColor());
        // Choosing not reversed and confirming restores the clip from before the edit straight
        // away, with no background wait.
        b.ivConfirm.performClick();
        assertEquals(in.getPath(), VideoEditActivity.videoPath);
        assertEquals(in.getPath(), shadowOf(b.videoView).getVideoPath());
    }

    private static Paint textPaint(TextStickerView v) {
        // Reads the sticker view's private paint by field name to check its colour.
        return ReflectionHelpers.getField(v, "textPaint");
    }

    @Test
    public void textShowsOverVideoTakesListedOrPickedColourAndIsDrawnIn() throws Exception {
        File in = clip("text.mp4", 2);
        open(5, in);
        b.textEdit.setText("Hi");
        assertEquals(View.VISIBLE, b.textStickerView.getVisibility());
        assertEquals("Hi", ReflectionHelpers.getField(b.textStickerView, "text"));
        tap(b.rvColor, 0);
        // List position 0 opens a colour chooser whose item 4 gives blue; position 3 is the listed
        // colour #FF9595.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals(Color.BLUE, textPaint(b.textStickerView).getColor());
        tap(b.rvColor, 3);
        assertEquals(Color.parseColor("#FF9595"), textPaint(b.textStickerView).getColor());
        String out = apply();
        assertTrue(out.contains("/MyImgTemp/"));
        assertEquals(2.0, seconds(out), 0.2);
        // More than 30 changed values show that the text was drawn into the frames.
        assertTrue(changed(frame(in.getPath(), 0.5), frame(out, 0.5)) > 30);
    }

    @Test
    public void stickerIsAddedAndDrawnIn() throws Exception {
        File in = clip("sticker.mp4", 2);
        open(6, in);
        assertEquals(10, b.rvSticker.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.stickerView.getVisibility());
        tap(b.rvSticker, 1);
        // k holds the sticker view's stickers, and one tap adds exactly one.
        assertEquals(1, b.stickerView.k.size());
        String out = apply();
        assertTrue(out.contains("/MyImgTemp/"));
        assertTrue(changed(frame(in.getPath(), 0.5), frame(out, 0.5)) > 300);
    }

    /** On a screen where the player is taller than wide, a square video's sticker area is the video's square. */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    public void stickerAreaOfSquareVideoInTallPlayerIsTheVideo() throws Exception {
        // On a 360x800 dp screen the player is taller than wide. A 160x160 clip fills its width,
        // and the spare height, split evenly, becomes the sticker view's top and bottom padding;
        // e.g. a 720x1000 px player gives (1000-720)/2 = 140 px on each side.
        open(6, TestSupport.clip(new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.mp4"), 1, "160x160"));
        prepared(b.videoView, 160, 160);
        b.videoView.requestLayout();
        idle();
        int spare = (b.videoView.getHeight() - b.videoView.getWidth()) / 2;
        assertTrue(spare > 0);
        assertEquals(java.util.Arrays.asList(0, spare, 0, spare), java.util.Arrays.asList(b.stickerView.getPaddingLeft(),
                b.stickerView.getPaddingTop(), b.stickerView.getPaddingRight(), b.stickerView.getPaddingBottom()));
    }

    @Test
    public void refusedInputsShowTheirMessages() throws Exception {
        open(1, clip("refuse.mp4", 1));
        // Save and confirm with nothing set in the clip panel show the same tip; ShadowToast.reset
        // lets the second check see a fresh toast.
        b.ivSave.performClick();
        assertToast(R.string.sticker_handle_process_tip8);
        ShadowToast.reset();
        b.ivConfirm.performClick();
        assertToast(R.string.sticker_handle_process_tip8);
        // Positions 1, 4 and 5 switch to filter, text and sticker with nothing chosen, and each
        // refuses with its own tip.
        tap(b.rvKind, 1);
        b.ivConfirm.performClick();
        assertToast(R.string.video_filter_tip1);
        tap(b.rvKind, 4);
        b.ivConfirm.performClick();
        assertToast(R.string.sticker_hint1);
        tap(b.rvKind, 5);
        b.ivConfirm.performClick();
        assertToast(R.string.sticker_hint);
    }

    @Test
    public void switchingFunctionsDiscardsUnsavedChoices() throws Exception {
        open(2, clip("switch.mp4", 1));
        // Choices are made in filter, reverse, text and sticker in turn. Switching to filter
        // afterwards must have cleared them all, so confirm refuses for lack of a filter.
        tap(b.rvFilter, 3);
        tap(b.rvKind, 3);
        b.tvUpend.performClick();
        tap(b.rvKind, 4);
        b.textEdit.setText("Hi");
        tap(b.rvKind, 5);
        tap(b.rvSticker, 2);
        tap(b.rvKind, 1);
        assertEquals("", b.textEdit.getText().toString());
        assertEquals(0, b.stickerView.k.size());
        assertEquals(Color.WHITE, b.tvNormal.getCurrentTextColor());
        b.ivConfirm.performClick();
        assertToast(R.string.video_filter_tip1);
    }

    @Test
    public void saveOfDraftCopiesToMyVideoDeletesDraftAndGoesHome() throws Exception {
        // The draft sits in files/MyVideo, the folder the save writes into, so after saving that
        // folder must hold exactly one file.
        File draft = TestSupport.clip(new File(RuntimeEnvironment.getApplication().getFilesDir(), "MyVideo/draft.mp4"), 2, "160x120");
        File myVideo = draft.getParentFile();
        open(0, draft);
        assertEquals(View.VISIBLE, b.llPreview.getVisibility());
        tap(b.rvKind, 2);
        String edited = apply();
        // Back after an edit shows the export dialog. Confirming copies the edited clip, toasts,
        // deletes the draft and starts the home screen.
        activity.onBackPressed();
        Dialog export = ShadowDialog.getLatestDialog();
        assertTrue(export.isShowing());
        export.findViewById(R.id.ivExportSure).performClick();
        TestSupport.await(() -> HomeActivity.class.getName().equals(startedClass(activity)));
        assertToast(R.string.saved_to_album);
        assertFalse(draft.exists());
        File[] saved = myVideo.listFiles();
        assertEquals(1, saved.length);
        // The saved copy's length matches the edited clip within 0.05 s.
        assertEquals(seconds(edited), seconds(saved[0].getPath()), 0.05);
    }

    @Test
    public void backGoesHomeAndAfterAnEditAsksFirst() throws Exception {
        File in = clip("back.mp4", 1);
        open(3, in);
        // Before any edit, back starts home directly. After an edit it shows the export dialog
        // first, whose home button goes home without saving, closes the dialog and keeps the input
        // file.
        b.ivBack.performClick();
        assertEquals(HomeActivity.class.getName(), startedClass(activity));
        apply();
        b.ivBack.performClick();
        assertEquals(null, startedClass(activity));
        Dialog export = ShadowDialog.getLatestDialog();
        assertTrue(export.isShowing());
        export.findViewById(R.id.tvExportHome).performClick();
        assertEquals(HomeActivity.class.getName(), startedClass(activity));
        assertFalse(export.isShowing());
        assertTrue(in.exists());
    }
}
