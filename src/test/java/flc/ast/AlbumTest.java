/*
 * Robolectric tests that drive the album page of the home screen as a user would. They cover the
 * grid of a create tile followed by album folders, creating and deleting albums through dialogs,
 * and opening an album. Inside an album they add pictures through the picker, view one, and delete
 * checked ones in edit mode. Each test first writes folders and pictures under the app's myLocal
 * directory, then opens the page, so the grid reads what is on disk. The static helpers lay out
 * list rows, follow started screens and wait for background work.
 */
package flc.ast;

import static flc.ast.TestSupport.grant;
import static flc.ast.TestSupport.res;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.LookImgActivity;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.dialog.AlbumDialog;
import flc.ast.fragment.AlbumFragment;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each subfolder here shows up as one album tile, and the files inside it are that album's
     * pictures.
     */
    private final File local = new File(app.getFilesDir(), "myLocal");

    /** Waits for the condition while background work runs and the main clock moves on. */
    static void settle(BooleanSupplier condition) {
        TestSupport.await(() -> {
            // Moving the main clock 100 ms on every poll lets posted callbacks and delayed loads
            // run while the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static View item(RecyclerView rv, int position) {
        // A fixed 1080x4000 measure and layout makes the RecyclerView bind holders. A position
        // that does not fit in that height has no holder, and the call below then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class-name check fails fast when a different screen was started. The same intent is
        // then reused, so the new activity gets its extras.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the home screen on its album page. */
    static HomeActivity albumPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen opens on another page, so the album tab must be clicked first.
        home.mDataBinding.tvTabAlbum.performClick();
        return home;
    }

    static RecyclerView grid(HomeActivity home) {
        return TestSupport.page(home, AlbumFragment.class).mDataBinding.recycleView;
    }

    /** Where the view lies in the tile. */
    private static Rect in(View tile, View view) {
        Rect r = new Rect();
        view.getDrawingRect(r);
        ((ViewGroup) tile).offsetDescendantRectToMyCoords(view, r);
        return r;
    }

    /** Taps the tile's picture, as a finger does. */
    private MyAlbumActivity openAlbum(HomeActivity home, int position) {
        View tile = item(grid(home), position);
        Rect r = in(tile, tile.findViewById(R.id.ivCover));
        // A down and an up at the cover's centre reach whichever child handles touches there,
        // which performClick on the tile would skip.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        TestSupport.idle();
        return next(home, MyAlbumActivity.class);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridShowsCreateTileThenAlbumsWithCovers() throws Exception {
        TestSupport.picture(new File(local, "Trip/a.png"), Color.RED);
        new File(local, "Empty").mkdirs();
        RecyclerView rv = grid(albumPage());
        // Three means the create tile plus the Trip and Empty albums.
        assertEquals(3, rv.getAdapter().getItemCount());
        View tile = item(rv, 0);
        assertEquals("新建相册", text(tile, R.id.tvAlbum));
        assertEquals(View.VISIBLE, tile.findViewById(R.id.ivAdd).getVisibility());
        // The order of albums is not assumed, so each tile is checked by its name.
        for (int i = 1; i < 3; i++) {
            View cell = item(rv, i);
            ImageView cover = cell.findViewById(R.id.ivCover);
            if (text(cell, R.id.tvAlbum).equals("Empty")) {
                // An album with no pictures shows the empty placeholder as its cover.
                assertEquals(R.drawable.ic_album_empty, res(cover));
            } else {
                assertEquals("Trip", text(cell, R.id.tvAlbum));
                // The cover loads in the background, so the test waits until a drawable is set.
                settle(() -> cover.getDrawable() != null);
                // Drawn as the screen shows it: the loaded picture, with nothing above it.
                Bitmap shot = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
                cell.draw(new Canvas(shot));
                Rect r = in(cell, cover);
                // Sampling the drawn tile at the cover's centre proves the red picture is visible,
                // not just assigned.
                assertEquals(Color.RED, shot.getPixel(r.centerX(), r.centerY()));
            }
        }
    }

    @Test
    public void createTileMakesAlbumAndEmptyNameIsRefused() {
        HomeActivity home = albumPage();
        RecyclerView rv = grid(home);
        item(rv, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming with an empty name must show the toast for that string resource, leave the
        // dialog open and create no folder.
        dialog.findViewById(R.id.tvConfirmDialog).performClick();
        assertEquals(app.getString(2131821256), toast());
        assertTrue(dialog.isShowing());
        assertEquals(0, local.list().length);
        ((EditText) dialog.findViewById(R.id.etDialog)).setText("Holiday");
        dialog.findViewById(R.id.tvConfirmDialog).performClick();
        assertFalse(dialog.isShowing());
        // The grid refreshes asynchronously. Two means the create tile plus Holiday.
        settle(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(new File(local, "Holiday").isDirectory());
        assertEquals("Holiday", text(item(rv, 1), R.id.tvAlbum));
    }

    @Test
    public void deleteIconOpensDialogThatRemovesAlbum() {
        new File(local, "Old").mkdirs();
        new File(local, "Keep").mkdirs();
        RecyclerView rv = grid(albumPage());
        // The position of Old is found by name, because the album order is not fixed.
        int pos = text(item(rv, 1), R.id.tvAlbum).equals("Old") ? 1 : 2;
        View icon = item(rv, pos).findViewById(R.id.ivDelCome);
        icon.performClick();
        AlbumDialog dialog = (AlbumDialog) ShadowDialog.getLatestDialog();
        int[] at = new int[2];
        icon.getLocationOnScreen(at);
        // The dialog must open at the delete icon's on-screen location, read from its x and y
        // fields.
        assertEquals(at[0], dialog.x);
        assertEquals(at[1], dialog.y);
        dialog.findViewById(R.id.tv_delete).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(new File(local, "Old").exists());
        assertTrue(new File(local, "Keep").exists());
        // Only the create tile and Keep remain.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Keep", text(item(rv, 1), R.id.tvAlbum));
    }

    @Test
    public void openAlbumAddPicturesAndViewOne() throws Exception {
        File album = new File(local, "Trip");
        TestSupport.picture(new File(album, "a.png"), Color.RED);
        // The two source pictures live outside the album and are registered with the media store,
        // so the picker can list them once read permission is granted.
        File p1 = TestSupport.picture(new File(app.getExternalFilesDir(null), "DCIM/p1.jpg"), Color.GREEN);
        File p2 = TestSupport.picture(new File(app.getExternalFilesDir(null), "DCIM/p2.jpg"), Color.BLUE);
        TestSupport.media(false, 0, p1, p2);
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        MyAlbumActivity albumAc = openAlbum(albumPage(), 1);
        assertEquals("Trip", albumAc.mDataBinding.tvTitle.getText().toString());
        RecyclerView rv = albumAc.mDataBinding.rvAlbum;
        // One picture plus the add tile, which sits last.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(rv, 1).findViewById(R.id.llAdd).getVisibility());

        item(rv, 1).performClick();
        // The picker is started for a result, so its answer can be fed back below.
        Intent pick = shadowOf(albumAc).getNextStartedActivityForResult().intent;
        assertEquals(SelPictureActivity.class.getName(), pick.getComponent().getClassName());
        SelPictureActivity sel = Robolectric.buildActivity(SelPictureActivity.class, pick).setup().get();
        RecyclerView pictures = sel.mDataBinding.pictureList;
        // The picker loads its list in the background.
        settle(() -> pictures.getAdapter().getItemCount() == 2);
        item(pictures, 0).performClick();
        item(pictures, 1).performClick();
        assertEquals(R.drawable.ic_check_sel, res(item(pictures, 0).findViewById(R.id.ivMediaCheck)));
        sel.mDataBinding.confirm.performClick();
        assertTrue(sel.isFinishing());
        // The picker returns the chosen paths as a serializable list under LIST_PATH.
        assertEquals(2, ((java.util.List<?>) shadowOf(sel).getResultIntent().getSerializableExtra("LIST_PATH")).size());

        // Handing the picker's result back makes the album copy both pictures in. Afterwards the
        // folder holds three files, all saved as .png, and the grid shows them plus the add tile.
        shadowOf(albumAc).receiveResult(pick, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        settle(() -> rv.getAdapter().getItemCount() == 4);
        File[] files = album.listFiles();
        assertEquals(3, files.length);
        for (File f : files) {
            assertTrue(f.getName().endsWith(".png"));
        }

        item(rv, 0).performClick();
        LookImgActivity look = next(albumAc, LookImgActivity.class);
        // LookImgActivity takes its picture from the static imgPath, which must equal the tapped
        // item's path.
        assertEquals(((flc.ast.bean.MyAlbumBean) ((flc.ast.adapter.MyAlbumAdapter) rv.getAdapter()).getItem(0)).getPath(),
                LookImgActivity.imgPath);
        look.mDataBinding.backView.performClick();
        assertTrue(look.isFinishing());
    }

    @Test
    public void editModeDeletesCheckedPictures() throws Exception {
        File album = new File(local, "Trip");
        TestSupport.picture(new File(album, "a.png"), Color.RED);
        TestSupport.picture(new File(album, "b.png"), Color.BLUE);
        MyAlbumActivity ac = openAlbum(albumPage(), 1);
        RecyclerView rv = ac.mDataBinding.rvAlbum;
        // Edit mode relabels the button and shows the delete action.
        ac.mDataBinding.tvEdit.performClick();
        assertEquals("完成", ac.mDataBinding.tvEdit.getText().toString());
        assertEquals(View.VISIBLE, ac.mDataBinding.tvDelete.getVisibility());
        item(rv, 0).performClick();
        assertEquals(R.drawable.ic_check_sel, res(item(rv, 0).findViewById(R.id.ivAlbumCheck)));
        // The path is read before deletion, because the item is gone afterwards.
        String checked = ((flc.ast.adapter.MyAlbumAdapter) rv.getAdapter()).getItem(0).getPath();
        ac.mDataBinding.tvDelete.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.del_sure_tv).performClick();
        // Deletion completes in the background, and the grid drops to two rows. The screen then
        // leaves edit mode, hiding delete and restoring the label.
        settle(() -> rv.getAdapter().getItemCount() == 2);
        assertFalse(new File(checked).exists());
        assertEquals(1, album.list().length);
        assertEquals(View.GONE, ac.mDataBinding.tvDelete.getVisibility());
        assertEquals("编辑", ac.mDataBinding.tvEdit.getText().toString());
    }

    @Test
    public void editWithoutPicturesAndDeleteWithoutChecksDoNothing() throws Exception {
        new File(local, "Empty").mkdirs();
        HomeActivity home = albumPage();
        MyAlbumActivity empty = openAlbum(home, 1);
        // In an album with no pictures, edit mode does not show delete.
        empty.mDataBinding.tvEdit.performClick();
        assertEquals(View.GONE, empty.mDataBinding.tvDelete.getVisibility());

        // Empty is still the only album, so position 1 opens it again with its new picture.
        TestSupport.picture(new File(local, "Empty/a.png"), Color.RED);
        MyAlbumActivity ac = openAlbum(home, 1);
        ac.mDataBinding.tvEdit.performClick();
        assertEquals(View.VISIBLE, ac.mDataBinding.tvDelete.getVisibility());
        // Clearing the record first means a null latest dialog proves that delete with nothing
        // checked opened no dialog.
        ShadowDialog.reset();
        ac.mDataBinding.tvDelete.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, new File(local, "Empty").list().length);
    }
}
