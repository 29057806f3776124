// Stand-in for the maker's SDK adapter com.stark.more.about.DefAboutItemAdapter (plain; no screen
// of this app uses it).
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public int getRealDataCount() {
        return getData().size();
    }
}
