/*
 * Shows String items through a default StkSingleSpanProvider and a HomeItemProvider that receives
 * this adapter instance and the value 1.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FileAdapter extends StkProviderMultiAdapter<String> {
    public static final int DEFAULT_POSITION = 0;

    public FileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(this, 1));
    }
}
