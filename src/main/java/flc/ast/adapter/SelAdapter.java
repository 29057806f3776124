/*
 * Shows SelectMediaEntity items from the picselect library via a default StkSingleSpanProvider and
 * a HomeItemProvider constructed with the value 8.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(8));
    }
}
