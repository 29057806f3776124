/*
 * Copies a converted file into /MyImgTemp with the suffix of the format selected in
 * FormatFragment, then sets the conversion dialog to its finished texts. When isConvComp holds,
 * the copy is also exported to public storage, named from getNewName plus that suffix.
 * DispatchTask code 15 follows one second later.
 */
package ui.callbacks;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.task.DispatchTask;

import flc.ast.R;
import flc.ast.fragment.FormatFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class FormatSaveTask implements RxUtil.Callback {

    public final FormatProgressCallback holder;
    public final String path;

    public FormatSaveTask(FormatProgressCallback holder, String path) {
        this.holder = holder;
        this.path = path;
    }

    @Override
    public final void accept(Object obj) {
        // This local shadows the path field. Here it holds the temp copy emitted by doBackground,
        // not the converter's output.
        String path = (String) obj;
        FormatFragment.getDialogConvTitle(holder.fragment).setText(R.string.string_conv_complete);
        FormatFragment.getDialogConvText(holder.fragment).setText(R.string.string_conv_good);
        if (FormatFragment.isConvComp(holder.fragment)) {
            FileP2pUtil.copyPrivateVideoToPublic(holder.fragment.mContext, path,
                    FormatFragment.getNewName(holder.fragment) +
                    FormatFragment.getFormatAdapter(holder.fragment).getItem(FormatFragment.getFormatPos(holder.fragment)).getSuffix());
        }
        new Handler().postDelayed(new DispatchTask(this, 15), 1000);
    }

    @Override
    public final void doBackground(ObservableEmitter obsEmtr) {
        // The format position is read here and again in accept, so it must stay the same between
        // the two steps for the exported name to match.
        String absPath = FileUtil.generateFilePath("/MyImgTemp",
                FormatFragment.getFormatAdapter(holder.fragment).getItem(FormatFragment.getFormatPos(holder.fragment)).getSuffix());
        FileUtils.copy(path, absPath);
        obsEmtr.onNext(absPath);
    }

}
