/*
 * Binds one of three row kinds, chosen by viewType: a private album tile, a video tile, or an
 * about-page entry. getLayoutId and convert switch on the same values. For its case, convert casts
 * both the row entity and the shared adapter to the matching types, then reads the adapter's
 * selectMode or real data count to decide what the row shows.
 */
package providers;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.TimeUtil;

/**
 * 相册、视频与关于页列表项，由 viewType 选择
 */
public final class AlbumItemProvider extends BaseItemProvider {
    /**
     * Fixed at construction. 0 is the album tile, 1 the video tile, and any other value the about
     * entry, in both getLayoutId and convert.
     */
    public final int viewType;
    /**
     * Its runtime class must match viewType, or the casts in convert throw ClassCastException.
     */
    public final StkProviderMultiAdapter adapter;

    /**
     * 根据 viewType 将 adapter 视为 MyAlbumAdapter、VideoAdapter 或 DefAboutItemAdapter
     */
    public AlbumItemProvider(StkProviderMultiAdapter adapter, int viewType) {
        this.viewType = viewType;
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
       // The same value 1 is returned whatever viewType is.
       return 1;
    }

    @Override
    public int getLayoutId() {
        switch (viewType) {
            case 0: return R.layout.item_my_album;
            case 1: return R.layout.item_video;
            default: return R.layout.item_about;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object entity) {
        switch (viewType) {
            case 0:  // 私密相册
                MyAlbumBean albumBean = (MyAlbumBean) entity;
                // A bean with an empty or null path is the add tile: llAdd shows and the cover
                // hides. Otherwise both visibilities are set explicitly and Glide loads the path,
                // so a recycled holder never keeps the other state.
                if (TextUtils.isEmpty(albumBean.getPath())) {
                    holder.getView(R.id.llAdd).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ivAlbumCover).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.llAdd).setVisibility(View.GONE);
                    holder.getView(R.id.ivAlbumCover).setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(albumBean.getPath()).into((ImageView) holder.getView(R.id.ivAlbumCover));
                }
                // The check icon shows only while the MyAlbumAdapter is in select mode, using
                // ic_check_sel or ic_check_un according to the bean's selected flag.
                if (((MyAlbumAdapter) adapter).selectMode) {
                    holder.getView(R.id.ivAlbumCheck).setVisibility(View.VISIBLE);
                    if (albumBean.selected) {
                        holder.setImageResource(R.id.ivAlbumCheck, R.drawable.ic_check_sel);
                        return;
                    } else {
                        holder.setImageResource(R.id.ivAlbumCheck, R.drawable.ic_check_un);
                        return;
                    }
                } else {
                    holder.getView(R.id.ivAlbumCheck).setVisibility(View.GONE);
                    return;
                }
            case 1:
                SelectMediaEntity entity2 = (SelectMediaEntity) entity;
                // The same media path feeds both ivDraft and ivPreview, and the duration goes to
                // both time labels as mm:ss.
                Glide.with(getContext()).load(entity2.getPath()).into((ImageView) holder.getView(R.id.ivDraft));
                Glide.with(getContext()).load(entity2.getPath()).into((ImageView) holder.getView(R.id.ivPreview));
                holder.setText(R.id.tvTime, TimeUtil.getMmss(entity2.getDuration()));
                holder.setText(R.id.tvVideoTime, TimeUtil.getMmss(entity2.getDuration()));
                // Outside select mode the duration strip shows and the choice mask hides; in
                // select mode it is the reverse.
                if (!((VideoAdapter) adapter).selectMode) {
                    holder.setVisible(R.id.llVideoTime, true);
                    holder.setGone(R.id.ivMaskChoice, true);
                } else {
                    holder.setGone(R.id.llVideoTime, true);
                    holder.setVisible(R.id.ivMaskChoice, true);
                }
                // ivChoice is hidden first and shown only for checked entities, so a reused holder
                // drops any mark left from an earlier row.
                holder.setGone(R.id.ivChoice, true);
                if (entity2.isChecked()) {
                    holder.setVisible(R.id.ivChoice, true);
                    return;
                }
                return;
            default:
                AboutItem item = (AboutItem) entity;
                holder.setText(R.id.tvRule, item.getTitle());
                // The divider is hidden only on the last real row: with 5 items, position 4 equals
                // 5 - 1 and gets no divider.
                holder.setVisible(R.id.viewDivider, holder.getAdapterPosition() != ((DefAboutItemAdapter) adapter).getRealDataCount() - 1);
                return;
        }
    }
}
