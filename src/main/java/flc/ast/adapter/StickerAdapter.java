package flc.ast.adapter;

import providers.HomeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Items are drawable ids of the stickers, bound by HomeItemProvider 11.
 */
public class StickerAdapter extends StkProviderMultiAdapter<Integer> {
    public StickerAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(11));
    }
}
