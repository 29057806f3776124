/*
 * Shows DraftsBean items by registering two item providers: a default StkSingleSpanProvider and a
 * HomeItemProvider built with the value 0.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import flc.ast.bean.DraftsBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DraftsAdapter extends StkProviderMultiAdapter<DraftsBean> {
    public DraftsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(0));
    }
}
