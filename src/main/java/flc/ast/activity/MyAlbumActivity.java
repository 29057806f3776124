/*
 * Shows the files of one folder, named by the static albumFile and titled with albumName, in a
 * four-column grid whose last cell is always a placeholder with an empty path. Tapping the
 * placeholder opens SelPictureActivity for result 1002, and the returned paths are saved by
 * AlbumSaveCallback on a background task. Tapping a real cell opens it in LookImgActivity. Edit
 * mode turns taps into selection toggles collected in listDel, and the confirm dialog hands
 * deletion to AlbumDeleteCallback. The static helpers expose leaving edit mode, reloading the grid
 * and the live listDel to other classes.
 */
package flc.ast.activity;

import app.camera.callbacks.AlbumDeleteCallback;
import app.camera.callbacks.AlbumSaveCallback;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityMyAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class MyAlbumActivity extends BaseAc<ActivityMyAlbumBinding> {

    /**
     * Both statics must be set before the activity starts. initData does nothing, not even setting
     * the title, when either one is empty.
     */
    public static String albumName="";
    public static String albumFile="";

    private Dialog myDeleteDialog;

    private MyAlbumAdapter albumAdapter;

    /**
     * isHaveData is true only when the folder held at least one file at the last getData. The
     * trailing placeholder does not count, so edit mode cannot be entered for an empty album.
     */
    private boolean isEdit=false;
    private boolean isHaveData=false;

    /**
     * Holds the paths of the cells selected in edit mode. It changes together with each bean's
     * selected flag and is emptied by cancelEdit.
     */
    private List<String> listDel=new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_my_album;
    }

    @Override
    public void initData() {

        if (TextUtils.isEmpty(albumName)){
            return;
        }
        if (TextUtils.isEmpty(albumFile)){
            return;
        }

        mDataBinding.tvTitle.setText(albumName);

        getData();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new MyAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==1002){
            // The extra is cast without a check to a list of path strings. A missing extra or an
            // empty list ends here without showing the saving dialog.
            List<String> paths= (List<String>) data.getSerializableExtra("LIST_PATH");

            if (paths==null){
                return;
            }
            if (paths.size()==0){
                return;
            }

            showDialog(getString(R.string.loading_save));
            RxUtil.create(new AlbumSaveCallback(this, paths));
        }

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ivAlbumBack:
                finish();
                break;
            case R.id.tvEdit:
                if (!isHaveData){
                    return;
                }

                if (isEdit){
                    cancelEdit();
                }else{
                    isEdit=true;
                    mDataBinding.tvEdit.setText(R.string.done);
                    mDataBinding.tvDelete.setVisibility(View.VISIBLE);
                    albumAdapter.selectMode = true;
                    albumAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDelete:
                // With nothing selected, the confirm dialog is not shown.
                if (listDel.size()==0){
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.del_cancel_tv:
                myDeleteDialog.dismiss();
                break;
            case R.id.del_sure_tv:
                // The dialog is closed before the loading dialog for the background delete
                // appears.
                myDeleteDialog.dismiss();

                deleteDrafts();
                break;
        }
    }

    private void deleteDrafts() {

        showDialog(getString(R.string.loading_delete));
        RxUtil.create(new AlbumDeleteCallback(this));
    }

    private void deleteDialog() {
        // The dialog is built once in initView and reused. Its width is 70 percent of the screen,
        // for example 756 px on a 1080 px wide display, and both of its buttons report back to
        // onClickCallback through this activity.
        myDeleteDialog = new Dialog(mContext,R.style.dialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_media_del, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(p);

        TextView tvNo = inflate.findViewById(R.id.del_cancel_tv);
        TextView tvSure = inflate.findViewById(R.id.del_sure_tv);

        tvNo.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyAlbumBean myAlbumBean =  albumAdapter.getItem(position);
        if (isEdit){//编辑模式
            // Selecting adds the path to listDel and unselecting removes one equal entry, so the
            // list and the flag change together. Only this cell is redrawn.
            if (myAlbumBean.selected){
                myAlbumBean.selected = false;
                listDel.remove(myAlbumBean.getPath());
            }else{
                myAlbumBean.selected = true;
                listDel.add(myAlbumBean.getPath());
            }

            albumAdapter.notifyItemChanged(position);
        }else{
            // The placeholder is recognized by its empty path.
            if (TextUtils.isEmpty(myAlbumBean.getPath())){
                startActivityForResult(new Intent(this, SelPictureActivity.class),1002);
                return;
            }
            // The path is stored in the static before the start, because LookImgActivity reads it
            // in initData.
            LookImgActivity.imgPath=myAlbumBean.getPath();
            startActivity(LookImgActivity.class);
        }
    }

    private void getData() {
        List<MyAlbumBean> myAlbumBeans=new ArrayList<>();
        List<File> files=FileUtils.listFilesInDir(albumFile);
        if (files.size()>0){
            for (File file:files){
                MyAlbumBean myAlbumBean=new MyAlbumBean(file.getPath());
                myAlbumBeans.add(myAlbumBean);
            }
            isHaveData=true;
        }else{
            isHaveData=false;
        }
        // The placeholder is appended whether or not files were found, so three files give four
        // items and an empty folder gives one.
        myAlbumBeans.add(new MyAlbumBean(""));
        albumAdapter.setList(myAlbumBeans);
    }

    private void cancelEdit() {
        listDel.clear();
        // Flags are reset on the getValidData items and selectMode is turned off, then
        // notifyDataSetChanged redraws every cell without selection marks.
        for (MyAlbumBean b:albumAdapter.getValidData()){
            b.selected = false;
        }
        isEdit=false;
        mDataBinding.tvEdit.setText(R.string.edit);
        mDataBinding.tvDelete.setVisibility(View.GONE);

        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
    }


    public static void exitEditMode(MyAlbumActivity activityAct) {
        activityAct.cancelEdit();
    }

    public static void reloadAlbum(MyAlbumActivity activityAct) {
        activityAct.getData();
    }

    /**
     * Returns the live list, not a copy, as a raw List.
     */
    public static List getListDel(MyAlbumActivity activityAct) {
        return activityAct.listDel;
    }
}
