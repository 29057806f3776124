/*
 * Shows MyAlbumBean items using a StkSingleSpanProvider built with 100 and an AlbumItemProvider
 * given this adapter and the value 0.
 */
package flc.ast.adapter;

import providers.AlbumItemProvider;

import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyAlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {
    /**
     * Public flag that starts false and lives on the adapter handed to AlbumItemProvider.
     */
    public boolean selectMode = false;

    public MyAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new AlbumItemProvider(this, 0));
    }
}
