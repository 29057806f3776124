/*
 * Binds sixteen row kinds to their layouts and data, chosen once by the viewType given to either
 * constructor. The kinds are drafts, two folder-album styles, joint clips, kinds, color swatches,
 * shot and video filters, parameters, video and picture picks, speeds, stickers, color strings,
 * measure tips and altimeter results. getLayoutId and convert switch on the same values, 0 to 14
 * plus a default, and convert casts each row object to the type its case expects. Selectable rows
 * either reset their selected look before applying the bean's flag or set both branches, so reused
 * holders keep no stale state.
 */
package providers;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.E_2;
import com.blankj.utilcode.util.H_2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.camera.kit.height.AltimeterRetItem;
import com.stark.camera.kit.height.MeasureTip;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.bean.ColorBean;
import flc.ast.bean.DraftsBean;
import flc.ast.bean.KindBean;
import flc.ast.bean.MyJointBean;
import flc.ast.bean.MyParameterBean;
import flc.ast.bean.MyShotFilterBean;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.bean.SpeedBean;

import java.io.File;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.TimeUtil;

import transform.CoverTransformation;

/**
 * 多种列表项的布局与数据绑定，由 viewType 选择
 */
public final class HomeItemProvider extends BaseItemProvider {
    /**
     * Any value outside 0 to 14 falls to the altimeter layout and binding in both switches.
     */
    public final int viewType;

    @Override
    public int getItemViewType() {
        // The same value 1 is returned whatever viewType is.
        return 1;
    }

    public HomeItemProvider(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The adapter argument is not stored, so this acts the same as the one-argument constructor.
     */
    public HomeItemProvider(StkProviderMultiAdapter adapter, int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getLayoutId() {
        switch (viewType) {
            case 0: return R.layout.item_drafts;
            case 1: return R.layout.item_file;
            case 2: return R.layout.item_file_local;
            case 3: return R.layout.item_joint;
            case 4: return R.layout.item_kind;
            case 5: return R.layout.item_color;
            case 6: return R.layout.item_shot_filter;
            case 7: return R.layout.item_parameter;
            case 8: return R.layout.item_sel_video;
            case 9: return R.layout.item_sel_picture;
            case 10: return R.layout.item_speed;
            case 11: return R.layout.item_sticker;
            case 12: return R.layout.item_video_filter;
            case 13: return R.layout.item_color_string;
            case 14: return R.layout.item_measure_tip;
            default: return R.layout.item_altimeter;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        switch (viewType) {
            case 0:
                // The video's path is loaded as the image, its file name goes to tvDate and its
                // length to tvTime.
                DraftsBean bean = (DraftsBean) obj;
                Glide.with(getContext()).load(bean.path).into((ImageView) holder.getView(R.id.ivDraft));
                holder.setText(R.id.tvDate, bean.fileName);
                holder.setText(R.id.tvTime, bean.length);
                return;
            case 1:
                String folder = (String) obj;
                // An empty or null folder string is the new-album tile: cover, image, choice and
                // iv hide, ivAdd shows, and the label is the fixed new-album text.
                if (TextUtils.isEmpty(folder)) {
                    holder.getView(R.id.ivCover).setVisibility(View.GONE);
                    holder.getView(R.id.ivImg).setVisibility(View.GONE);
                    holder.getView(R.id.ivChoice1).setVisibility(View.GONE);
                    holder.setText(R.id.tvAlbum, "新建相册");
                    holder.getView(R.id.iv).setVisibility(View.GONE);
                    holder.getView(R.id.ivAdd).setVisibility(View.VISIBLE);
                    return;
                }
                // A real folder shows again the views the empty case hides, since a holder may
                // have last shown the new-album tile.
                holder.getView(R.id.ivImg).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivChoice1).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivAdd).setVisibility(View.GONE);
                String imagePath = "";
                // The cover is the first file FileUtils.listFilesInDir returns for the folder. If it returns none,
                // imagePath stays empty and the cover is hidden.
                List<File> images = FileUtils.listFilesInDir(folder);
                if (images.size() > 0) {
                    imagePath = images.get(0).getPath();
                }
                ImageView cover = holder.getView(R.id.ivCover);
                if (!TextUtils.isEmpty(imagePath)) {
                    cover.setVisibility(View.VISIBLE);
                    // The first listed file is loaded through CoverTransformation before it
                    // reaches the cover view.
                    Glide.with(getContext()).load(imagePath).transform(new CoverTransformation(getContext()))
                            .into(cover);
                } else {
                    cover.setVisibility(View.GONE);
                }
                // The label is the folder's own name from FileUtils.getFileName, not a stored
                // title.
                holder.setText(R.id.tvAlbum, FileUtils.getFileName(folder));
                return;
            case 2:
                String folder2 = (String) obj;
                // Same empty-string split as case 1, but this layout has no choice or iv views to
                // toggle.
                if (TextUtils.isEmpty(folder2)) {
                    holder.getView(R.id.ivCover).setVisibility(View.GONE);
                    holder.getView(R.id.ivLocalImg).setVisibility(View.GONE);
                    holder.setText(R.id.tvAlbum, "新建相册");
                    holder.getView(R.id.ivAdd).setVisibility(View.VISIBLE);
                    return;
                }
                holder.getView(R.id.ivLocalImg).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivCover).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivAdd).setVisibility(View.GONE);
                String imagePath2 = "";
                List<File> images2 = FileUtils.listFilesInDir(folder2);
                if (images2.size() > 0) {
                    imagePath2 = images2.get(0).getPath();
                }
                // An empty folder shows the ic_album_empty placeholder instead of hiding the
                // cover, unlike case 1.
                if (TextUtils.isEmpty(imagePath2)) {
                    holder.setImageResource(R.id.ivCover, R.drawable.ic_album_empty);
                } else {
                    Glide.with(getContext()).load(imagePath2).into((ImageView) holder.getView(R.id.ivCover));
                }
                holder.setText(R.id.tvAlbum, FileUtils.getFileName(folder2));
                return;
            case 3:
                MyJointBean myJointBean = (MyJointBean) obj;
                Glide.with(getContext()).load(myJointBean.getMyPath()).into((ImageView) holder.getView(R.id.ivPhoto));
                // ivType is hidden first and shown only when the bean is selected.
                holder.setGone(R.id.ivType, true);
                if (myJointBean.selected) {
                    holder.setVisible(R.id.ivType, true);
                    return;
                }
                return;
            case 4:
                KindBean kindBean = (KindBean) obj;
                // Each row starts with iconResId and dark text; a selected kind then swaps to
                // titleResId and the pink text color.
                holder.setImageResource(R.id.ivKind, kindBean.iconResId);
                holder.setText(R.id.tvKind, kindBean.getKindName());
                holder.setTextColor(R.id.tvKind, Color.parseColor("#0C0E12"));
                if (kindBean.selected) {
                    holder.setImageResource(R.id.ivKind, kindBean.titleResId);
                    holder.setTextColor(R.id.tvKind, Color.parseColor("#FF578C"));
                    return;
                }
                return;
            case 5:
                ColorBean colorBean = (ColorBean) obj;
                // The check is hidden and reset to the normal icon before the swatch is drawn, so
                // a reused row starts unselected.
                holder.setVisible(R.id.ivCheck, false);
                holder.setImageResource(R.id.ivCheck, R.drawable.ic_color_check);
                // An empty colorBJ is the picker tile, exactly #FFFFFF uses the white swatch
                // shape, and anything else goes to Color.parseColor, which throws
                // IllegalArgumentException for a string it can't read.
                if (colorBean.colorBJ.equals("")) {
                    holder.setBackgroundResource(R.id.ivOne, R.drawable.ic_color_picker);
                } else if (colorBean.colorBJ.equals("#FFFFFF")) {
                    holder.setBackgroundResource(R.id.ivOne, R.drawable.shape_white_swatch);
                } else {
                    holder.setBackgroundColor(R.id.ivOne, Color.parseColor(colorBean.colorBJ));
                }
                if (colorBean.selected) {
                    holder.setVisible(R.id.ivCheck, true);
                    // A selected white swatch gets ic_color_check_white in place of the icon set
                    // above.
                    if (colorBean.colorBJ.equals("#FFFFFF")) {
                        holder.setImageResource(R.id.ivCheck, R.drawable.ic_color_check_white);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                MyShotFilterBean myShotFilterBean = (MyShotFilterBean) obj;
                // The bean's index field is used directly as the drawable resource id.
                holder.setImageResource(R.id.ivFilter, myShotFilterBean.index);
                holder.setText(R.id.tvFilter, myShotFilterBean.getFilterName());
                if (myShotFilterBean.selected) {
                    holder.setVisible(R.id.selectMask, true);
                    holder.setVisible(R.id.ivZhedang, true);
                    return;
                } else {
                    holder.setGone(R.id.selectMask, true);
                    holder.setGone(R.id.ivZhedang, true);
                    return;
                }
            case 7:
                MyParameterBean myParameterBean = (MyParameterBean) obj;
                holder.setText(R.id.tv, myParameterBean.getParameterName());
                // The background is cleared first, so only selected parameters show
                // shape_parameter_sel.
                holder.getView(R.id.tv).setBackground(null);
                if (myParameterBean.selected) {
                    holder.setBackgroundResource(R.id.tv, R.drawable.shape_parameter_sel);
                    return;
                }
                return;
            case 8:
                SelectMediaEntity entity = (SelectMediaEntity) obj;
                Glide.with(getContext()).load(entity.getPath()).into((ImageView) holder.getView(R.id.ivDraft));
                holder.setText(R.id.tvTime, TimeUtil.getMmss(entity.getDuration()));
                return;
            case 9:
                SelectMediaEntity entity2 = (SelectMediaEntity) obj;
                Glide.with(getContext()).load(entity2.getPath()).into((ImageView) holder.getView(R.id.ivMediaImg));
                // The check view is always visible here; only its icon changes, ic_check_sel for
                // checked items and ic_check_un otherwise.
                holder.getView(R.id.ivMediaCheck).setVisibility(View.VISIBLE);
                if (entity2.isChecked()) {
                    holder.setImageResource(R.id.ivMediaCheck, R.drawable.ic_check_sel);
                    return;
                } else {
                    holder.setImageResource(R.id.ivMediaCheck, R.drawable.ic_check_un);
                    return;
                }
            case 10:
                SpeedBean speedBean = (SpeedBean) obj;
                holder.setText(R.id.tvName, speedBean.getSpeedName());
                // Dark text and the unselected shape are applied first, then replaced by the
                // selected shape and white text when selected.
                holder.setTextColor(R.id.tvName, Color.parseColor("#181818"));
                holder.setBackgroundResource(R.id.ivBg, R.drawable.shape_speed_un);
                if (speedBean.selected) {
                    holder.setBackgroundResource(R.id.ivBg, R.drawable.shape_speed_sel);
                    holder.setTextColor(R.id.tvName, Color.parseColor("#FFFFFF"));
                    return;
                }
                return;
            case 11:
                holder.setImageResource(R.id.ivSticker, (Integer) obj);
                // The label is numbered from the adapter position plus one, so the row at position
                // 0 reads 贴纸1.
                holder.setText(R.id.tvSticker, "贴纸" + (holder.getAdapterPosition() + 1));
                return;
            case 12:
                MyVideoFilterBean myVideoFilterBean = (MyVideoFilterBean) obj;
                holder.setText(R.id.tvFilter, myVideoFilterBean.name);
                holder.setImageResource(R.id.ivFilter, myVideoFilterBean.iconResId);
                if (myVideoFilterBean.selected) {
                    holder.setVisible(R.id.selectMask, true);
                    holder.setVisible(R.id.ivZhedang, true);
                    return;
                } else {
                    holder.setGone(R.id.selectMask, true);
                    holder.setGone(R.id.ivZhedang, true);
                    return;
                }
            case 13:
                // The row object is the color string itself, parsed straight into tvOne's
                // background.
                holder.getView(R.id.tvOne).setBackgroundColor(Color.parseColor((String) obj));
                return;
            case 14:
                MeasureTip tip = (MeasureTip) obj;
                // The position is read once and decides both the tip count and whether viewLine
                // shows.
                int adapterPosition = holder.getAdapterPosition();
                holder.setText(R.id.tvRule, tip.rule);
                holder.setImageResource(R.id.ivStatus, tip.statusResId);
                TextView tvContent = holder.getView(R.id.tvContent);
                // 第一项两条提示，其余三条
                int tipCount = adapterPosition == 0 ? 2 : 3;
                H_2 builder = new H_2();
                builder.s = new E_2();
                builder.b = "";
                builder.u = -1;
                builder.c();
                builder.a = tvContent;
                int index = 0;
                // Each tip is a number like "1、", a shared lead string, a first string, ", ", then
                // a second string. The two-tip row reuses the last two entries of the three-tip
                // lists: first strings tip_2 and tip_7 out of tip_5, tip_2, tip_7, and second
                // strings tip_6 and tip_1 out of tip_4, tip_6, tip_1.
                while (index < tipCount) {
                    builder.a((index + 1) + "、");
                    builder.a(ResUtil.getStr(R.string.measure_tip_3));
                    // tipCount is 2 only for position 0, so any later row, such as position 3,
                    // takes the three-string branches.
                    if (tipCount == 2) {
                        if (index == 0) {
                            builder.a(ResUtil.getStr(R.string.measure_tip_2));
                        } else {
                            builder.a(ResUtil.getStr(R.string.measure_tip_7));
                        }
                    } else if (index == 0) {
                        builder.a(ResUtil.getStr(R.string.measure_tip_5));
                    } else if (index == 1) {
                        builder.a(ResUtil.getStr(R.string.measure_tip_2));
                    } else {
                        builder.a(ResUtil.getStr(R.string.measure_tip_7));
                    }
                    builder.d = Color.parseColor("#FF0000");
                    builder.a(", ");
                    if (tipCount == 2) {
                        if (index == 0) {
                            builder.a(ResUtil.getStr(R.string.measure_tip_6));
                        } else {
                            builder.a(ResUtil.getStr(R.string.measure_tip_1));
                        }
                    } else if (index == 0) {
                        builder.a(ResUtil.getStr(R.string.measure_tip_4));
                    } else if (index == 1) {
                        builder.a(ResUtil.getStr(R.string.measure_tip_6));
                    } else {
                        builder.a(ResUtil.getStr(R.string.measure_tip_1));
                    }
                    builder.b();
                    builder.u = 1;
                    builder.q = R.drawable.ic_measure_tip;
                    // The blank-line separator goes after every tip but the last: with three tips,
                    // after the first and second only.
                    if (index != tipCount - 1) {
                        builder.a("\n\n");
                    }
                    index++;
                }
                builder.b();
                // builder.a was set to tvContent above, so the assembled text lands in tvContent;
                // the null check skips setText if it is unset.
                if (builder.a != null) {
                    builder.a.setText(builder.s);
                }
                builder.t = true;
                // viewLine shows only on the first row, the one with two tips.
                holder.getView(R.id.viewLine).setVisibility(adapterPosition == 0 ? View.VISIBLE : View.GONE);
                return;
            default:
                AltimeterRetItem item = (AltimeterRetItem) obj;
                // Name and value are shown as given by the item, with no formatting.
                holder.setText(R.id.tvDate, item.name);
                holder.setText(R.id.tvValue, item.value);
                return;
        }
    }
}
