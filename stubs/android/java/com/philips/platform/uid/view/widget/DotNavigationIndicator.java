/*
 * Stand-in for the maker's UI kit widget DotNavigationIndicator (the kit is not served): a plain android.widget.LinearLayout with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DotNavigationIndicator extends android.widget.LinearLayout {
    public DotNavigationIndicator(Context context) {
        super(context);
    }

    public DotNavigationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
