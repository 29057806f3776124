/*
 * Robolectric tests for the video tools page, the drafts screen, and the video picker. Each tool
 * button stores a kind in SelVideoActivity.kind before opening the picker, and when a video is
 * tapped the picker reads that kind to either return a result or open the matching editor screen.
 * Drafts are clips kept in the MyVideo folder under the internal files path. A tap on a draft
 * opens a dialog whose edit, save and delete actions are each checked, with exports landing in the
 * public Movies directory.
 */
package flc.ast;

import static flc.ast.TestSupport.grant;
import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.layout;
import static flc.ast.TestSupport.startedClass;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.activity.*;
import flc.ast.fragment.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /**
     * Writes a 160x120 clip into the MyVideo folder, where both the tools page and the drafts
     * screen look for drafts.
     */
    static File draft(String name) throws Exception {
        return TestSupport.clip(new File(PathUtils.getInternalAppFilesPath() + "/MyVideo/" + name), 1, "160x120");
    }

    @Test
    public void toolsPageOpensEachScreenAndDraftsWork() throws Exception {
        File d = draft("a.mp4");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabVideo.performClick();
        VideoFragment page = TestSupport.page(home, VideoFragment.class);
        // The eight tool buttons, in this order, must open the picker with kinds 0 through 7.
        int[] ids = {R.id.toolClip, R.id.toolFilter, R.id.toolSpeed, R.id.toolReverse, R.id.toolText, R.id.toolSticker, R.id.toolCompress, R.id.toolJoint};
        for (int k = 0; k < ids.length; k++) {
            page.getView().findViewById(ids[k]).performClick();
            assertEquals(SelVideoActivity.class.getName(), startedClass(home));
            assertEquals(k, SelVideoActivity.kind);
        }
        page.getView().findViewById(R.id.toolDrafts).performClick();
        assertEquals(DraftsActivity.class.getName(), startedClass(home));
        page.getView().findViewById(R.id.toolCamera).performClick();
        assertEquals(CameraActivity.class.getName(), startedClass(home));

        RecyclerView list = page.getView().findViewById(R.id.videoDraftList);
        layout(list);
        // The draft exists before the page is built, so it is the list's only row.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Edit hands the draft to VideoEditActivity through its statics, with kind 0 and the
        // draft's path.
        dialog.findViewById(R.id.tv_edit).performClick();
        assertEquals(VideoEditActivity.class.getName(), startedClass(home));
        assertEquals(0, VideoEditActivity.kind);
        assertEquals(d.getPath(), VideoEditActivity.videoPath);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "a.mp4");
        // Export copies the draft under the same name into Movies. The export runs in the
        // background, so this waits until the sizes match and the toast has appeared.
        TestSupport.await(() -> exported.length() == d.length() && "导出成功".equals(toast()));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Delete removes both the file and its row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertFalse(d.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void draftsScreenListsEditsExportsAndDeletes() throws Exception {
        DraftsActivity a = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.draftList);
        // With no drafts, contentLayout is visible; a draft written after creation only appears
        // once onResume reloads the list.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.contentLayout).getVisibility());
        File d = draft("b.mp4");
        a.onResume();
        layout(list);
        assertEquals(android.view.View.GONE, a.findViewById(R.id.contentLayout).getVisibility());
        // The time label for a one-second clip reads "00:01".
        assertEquals("00:01", ((TextView) list.getChildAt(0).findViewById(R.id.tvTime)).getText().toString());
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        assertEquals(VideoEditActivity.class.getName(), startedClass(a));
        assertEquals(0, VideoEditActivity.kind);
        assertEquals(d.getPath(), VideoEditActivity.videoPath);
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "b.mp4");
        TestSupport.await(() -> exported.length() == d.length() && "已保存到相册".equals(toast()));
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertFalse(d.exists());
        // Deleting the last draft makes contentLayout visible again.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.contentLayout).getVisibility());
    }

    static SelVideoActivity picker(int kind) {
        // kind must be set before the picker is built, because the picker reads it when a row is
        // tapped. The video list then loads asynchronously, so this waits for it to fill.
        SelVideoActivity.kind = kind;
        SelVideoActivity a = Robolectric.buildActivity(SelVideoActivity.class).setup().get();
        TestSupport.await(() -> ((RecyclerView) a.findViewById(R.id.videoList)).getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void pickerAsksPermissionThenListsVideosAndTapDoesItsKind() throws Exception {
        File v = TestSupport.clip(new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4"), 1, "160x120");
        // The 3000 passed here appears later as the "00:03" time label.
        TestSupport.media(true, 3000, v);
        SelVideoActivity denied = Robolectric.buildActivity(SelVideoActivity.class).setup().get();
        // Without permission, the picker requests READ_MEDIA_VIDEO and its list stays empty even
        // after idle().
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        idle();
        assertEquals(0, ((RecyclerView) denied.findViewById(R.id.videoList)).getAdapter().getItemCount());

        grant(Manifest.permission.READ_MEDIA_VIDEO);
        SelVideoActivity a = picker(8);
        RecyclerView list = a.findViewById(R.id.videoList);
        layout(list);
        assertEquals("00:03", ((TextView) list.getChildAt(0).findViewById(R.id.tvTime)).getText().toString());
        list.getChildAt(0).performClick();
        // Kind 8 returns the path under MyJointVPath and finishes; kind 10 returns it under
        // VIDEO_PATH.
        assertEquals(v.getPath(), shadowOf(a).getResultIntent().getStringExtra("MyJointVPath"));
        assertTrue(a.isFinishing());

        a = picker(10);
        layout(list = a.findViewById(R.id.videoList));
        list.getChildAt(0).performClick();
        assertEquals(v.getPath(), shadowOf(a).getResultIntent().getStringExtra("VIDEO_PATH"));

        // Kinds 6, 7 and 2 open the compress, join and edit screens, storing the path in each
        // one's statics.
        int[] kinds = {6, 7, 2};
        String[] opens = {VideoZipActivity.class.getName(), VideoJointActivity.class.getName(), VideoEditActivity.class.getName()};
        for (int k = 0; k < 3; k++) {
            a = picker(kinds[k]);
            layout(list = a.findViewById(R.id.videoList));
            list.getChildAt(0).performClick();
            assertEquals(opens[k], startedClass(a));
        }
        assertEquals(v.getPath(), VideoZipActivity.videoPath);
        assertEquals(java.util.Collections.singletonList(v.getPath()), VideoJointActivity.listPath);
        // Picker kind 2 opens the edit screen with kind 3.
        assertEquals(3, VideoEditActivity.kind);
        assertEquals(v.getPath(), VideoEditActivity.videoPath);
    }
}
