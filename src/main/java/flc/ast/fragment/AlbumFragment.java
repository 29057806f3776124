/*
 * Lists the album folders under the app's internal "myLocal" directory in a two-column grid, and
 * manages creating, deleting and opening them. The first grid cell is a placeholder that opens a
 * name dialog, which is built once in initView and reused. initData makes sure the base
 * directories exist, and onResume rebuilds the list each time the page is shown. Folder creation
 * is handed to FolderCreateCallback through RxUtil, and deletion goes through AlbumDialog with a
 * TranslateResultCallback. Opening an album sets static fields on MyAlbumActivity before starting
 * it.
 */
package flc.ast.fragment;

import ui.callbacks.FolderCreateCallback;
import ui.callbacks.TranslateResultCallback;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.adapter.FileLocalAdapter;
import flc.ast.databinding.FragmentAlbumBinding;
import flc.ast.dialog.AlbumDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding> {
    /**
     * Base directories for ordinary and private albums; getData only pushes a list to the grid
     * when given myLocalFile.
     */
    private String myLocalFile = PathUtils.getInternalAppFilesPath() + "/myLocal";
    private String myPrivateFile = PathUtils.getInternalAppFilesPath() + "/myPrivate";
    /**
     * Chooses the base directory for the confirm button: 1 means myLocalFile and 2 means
     * myPrivateFile, while the starting 0 makes confirm do nothing. Tapping grid cell 0 sets it to
     * 1.
     */
    private int KindType = 0;
    private Dialog myCreateDialog;
    private FileLocalAdapter localAdapter;
    private EditText etDialog;

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Gives code outside this class a way to reload the grid for a directory, since getData is
     * private.
     */
    public static void loadAlbumData(AlbumFragment fragment, String dir) {
        fragment.getData(dir);
    }

    /**
     * Builds an empty-string placeholder for the create cell followed by each entry's path, so a
     * folder holding A and B gives ["", ".../A", ".../B"], and an empty folder gives only [""].
     */
    private void getData(String dir) {
        List<String> data = new ArrayList<>();
        // 第一项为新建相册入口
        data.add("");
        List<File> list = FileUtils.listFilesInDir(dir);
        if (list.size() > 0) {
            for (File file : list) {
                data.add(file.getPath());
            }
        }
        if (dir.equals(myLocalFile)) {
            localAdapter.setList(data);
        }
    }

    /**
     * Sizes the dialog to three quarters of the screen width, for example 810 px on a 1080 px
     * screen, and routes both buttons to onClickCallback.
     */
    private void createDialog() {
        myCreateDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_album, null);
        myCreateDialog.setContentView(inflate);
        Window window = myCreateDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.75);
        window.setAttributes(lp);
        TextView tvCancel = inflate.findViewById(R.id.tvCancelDialog);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirmDialog);
        etDialog = inflate.findViewById(R.id.etDialog);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * An empty name shows a toast and leaves the dialog open so the user can retry. Otherwise the
     * dialog closes, a progress dialog appears, and the base path and name are passed separately
     * to the callback.
     */
    private void createFile(String filePath) {
        String nameDialog = etDialog.getText().toString();
        if (TextUtils.isEmpty(nameDialog)) {
            ToastUtils.showShort(R.string.album_name_empty);
            return;
        }
        myCreateDialog.dismiss();
        showDialog(getString(R.string.album_creating));
        RxUtil.create(new FolderCreateCallback(this, filePath, nameDialog));
    }

    /**
     * Reads the tapped view's on-screen position so the popup can be placed at the delete icon.
     * The parent directory goes to the callback with the album path.
     */
    private void getDelAlbum(String albumPath, String parentDir, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        AlbumDialog albumDialog = new AlbumDialog(mContext);
        albumDialog.setX(location[0]);
        albumDialog.setY(location[1]);
        albumDialog.setDelPath(new TranslateResultCallback(albumPath, this, albumDialog, parentDir));
        albumDialog.show();
    }

    @Override
    public void initData() {
        // mkdir creates only the last path level, so this relies on the internal files directory
        // already existing.
        File localDir = new File(myLocalFile);
        if (!localDir.exists()) {
            localDir.mkdir();
        }
        File privateDir = new File(myPrivateFile);
        if (!privateDir.exists()) {
            privateDir.mkdir();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.firstContainer);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.secondContainer);
        mDataBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        localAdapter = new FileLocalAdapter();
        mDataBinding.recycleView.setAdapter(localAdapter);
        // Item clicks and child clicks both come back to this fragment, and onItemClickCallback
        // tells them apart by the clicked view's id.
        localAdapter.addChildClickViewIds(R.id.ivDelCome, R.id.llImgCome);
        localAdapter.setOnItemClickListener(this);
        localAdapter.setOnItemChildClickListener(this);
        mDataBinding.imageView.setOnClickListener(this);
        // The dialog has to exist before any click can reach etDialog or myCreateDialog.
        createDialog();
    }

    @Override
    public void onClickCallback(View v) {
        int vid = v.getId();
        if (vid == R.id.tvCancelDialog) {
            myCreateDialog.dismiss();
        } else if (vid == R.id.tvConfirmDialog) {
            if (KindType == 1) {
                createFile(myLocalFile);
            } else if (KindType == 2) {
                createFile(myPrivateFile);
            }
        } else if (vid == R.id.llPrivate) {
            // PrivateAlbumActivity reads its folder from this static field, so it has to be set
            // before the activity starts.
            PrivateAlbumActivity.albumFile = PathUtils.getInternalAppFilesPath() + "/myPrivate";
            startActivity(PrivateAlbumActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Cell 0 holds no path. The dialog text is cleared so a name typed earlier does not carry
        // over.
        if (position == 0) {
            KindType = 1;
            etDialog.setText("");
            myCreateDialog.show();
            return;
        }

        int vid = view.getId();
        if (vid == R.id.ivDelCome) {
            getDelAlbum(localAdapter.getItem(position), myLocalFile, view);
        } else if (vid == R.id.llImgCome) {
            // Both static fields have to be set before the activity starts, and the display name
            // is the last part of the path.
            MyAlbumActivity.albumName = FileUtils.getFileName(localAdapter.getItem(position));
            MyAlbumActivity.albumFile = localAdapter.getItem(position);
            startActivity(MyAlbumActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both directories are reloaded, but only the myLocalFile call changes the grid.
        getData(myPrivateFile);
        getData(myLocalFile);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_album;
    }
}
