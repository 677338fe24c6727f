/*
 * Stand-in for the maker's UI kit widget ProgressBarWithLabel (the kit is not served): a plain android.widget.LinearLayout with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ProgressBarWithLabel extends android.widget.LinearLayout {
    public ProgressBarWithLabel(Context context) {
        super(context);
    }

    public ProgressBarWithLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
