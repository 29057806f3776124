// Stand-in for the maker's SDK class stark.common.basic.adaptermutil.StkSingleSpanProvider: the
// provider for full-row (ad) items; no row of this app has its type, so it never binds.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    public StkSingleSpanProvider() {
    }

    public StkSingleSpanProvider(int spanCount) {
    }

    @Override
    public int getItemViewType() {
        return -100;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
    }
}
