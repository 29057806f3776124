/*
 * Shows String items the same way as FileAdapter, but its HomeItemProvider is constructed with
 * this adapter and the value 2 instead of 1.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FileLocalAdapter extends StkProviderMultiAdapter<String> {
    public static final int DEFAULT_POSITION = 0;

    public FileLocalAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(this, 2));
    }
}
