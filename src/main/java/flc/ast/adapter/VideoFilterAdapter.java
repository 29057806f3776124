/*
 * Shows MyVideoFilterBean items with one registered provider, a HomeItemProvider constructed with
 * 12; no StkSingleSpanProvider is added.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import flc.ast.bean.MyVideoFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {
    public VideoFilterAdapter() {
        addItemProvider(new HomeItemProvider(12));
    }
}
