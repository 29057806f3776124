// Stand-in for the maker's SDK view stark.common.basic.view.container.StkEvent1Container: the
// (ad) container EventStatProxy fills; here a plain FrameLayout that stays empty.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent1Container extends FrameLayout {
    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
