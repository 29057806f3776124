// Stand-in for CameraView's (com.otaliastudios.cameraview) size chooser helpers.
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectors {

    public interface Filter {
        boolean accepts(Size size);
    }

    public static SizeSelector withFilter(Filter filter) {
        return source -> {
            List<Size> out = new ArrayList<>();
            for (Size size : source) {
                if (filter.accepts(size)) out.add(size);
            }
            return out;
        };
    }

    public static SizeSelector maxArea(int area) {
        return withFilter(size -> size.getWidth() * size.getHeight() <= area);
    }

    /** Sizes every selector keeps. */
    public static SizeSelector and(SizeSelector... selectors) {
        return source -> {
            List<Size> out = source;
            for (SizeSelector selector : selectors) out = selector.select(out);
            return out;
        };
    }
}
