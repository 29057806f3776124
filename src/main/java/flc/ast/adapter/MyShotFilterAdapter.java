/*
 * Shows MyShotFilterBean items via a default StkSingleSpanProvider and a HomeItemProvider
 * constructed with the value 6, with no adapter reference passed.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import flc.ast.bean.MyShotFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyShotFilterAdapter extends StkProviderMultiAdapter<MyShotFilterBean> {
    public MyShotFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(6));
    }
}
