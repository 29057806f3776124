/*
 * Shows MyParameterBean items via a default StkSingleSpanProvider and a HomeItemProvider
 * constructed with the value 7, with no adapter reference.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import flc.ast.bean.MyParameterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ParameterAdapter extends StkProviderMultiAdapter<MyParameterBean> {
    public ParameterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(7));
    }
}
