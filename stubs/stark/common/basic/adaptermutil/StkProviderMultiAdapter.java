// Stand-in for the maker's SDK class stark.common.basic.adaptermutil.StkProviderMultiAdapter: a
// BRVAH provider adapter whose rows all use the item provider of view type 1.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return 1;
    }

    /** The data rows (this stand-in holds no ad rows, so all of them). */
    public List<T> getValidData() {
        return getData();
    }
}
