package flc.ast.adapter;

import providers.AlbumItemProvider;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Starts false; AlbumItemProvider reads it to show the check mask instead of the duration.
     */
    public boolean selectMode = false;

    public VideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new AlbumItemProvider(this, 1));
    }
}
