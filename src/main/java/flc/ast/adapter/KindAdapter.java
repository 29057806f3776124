/*
 * Shows KindBean items through a default StkSingleSpanProvider plus a HomeItemProvider constructed
 * with the value 4, with no adapter reference.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import flc.ast.bean.KindBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class KindAdapter extends StkProviderMultiAdapter<KindBean> {
    public KindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(4));
    }
}
