/*
 * Shows SpeedBean items via a default StkSingleSpanProvider and a HomeItemProvider constructed
 * with the value 10, with no adapter reference.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import flc.ast.bean.SpeedBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpeedAdapter extends StkProviderMultiAdapter<SpeedBean> {
    public SpeedAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(10));
    }
}
