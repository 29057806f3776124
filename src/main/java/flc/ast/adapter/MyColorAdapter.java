/*
 * Shows ColorBean items by registering a default StkSingleSpanProvider and a HomeItemProvider
 * constructed with the value 5, with no adapter reference.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import flc.ast.bean.ColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyColorAdapter extends StkProviderMultiAdapter<ColorBean> {
    public MyColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(5));
    }
}
