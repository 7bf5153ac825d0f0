package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title indicator of the pagers inside the sub-category and detail screens.
 */
public class TitlePageIndicatorNested extends TitlePageIndicator {

    /**
     * Only the layout-inflation constructor exists, so code can't build one from a Context alone.
     */
    public TitlePageIndicatorNested(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
