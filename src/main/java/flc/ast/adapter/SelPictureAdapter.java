/*
 * Adapter for the picture picker, holding SelectMediaEntity items whose checked flag
 * SelPictureActivity toggles, with a single-span provider and HomeItemProvider 9.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelPictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelPictureAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        // HomeItemProvider 9 shows each picture with its check mark.
        addItemProvider(new HomeItemProvider(9));
    }
}
