/*
 * Stand-in for the maker's UI kit widget UIDTabItem (the kit is not served): a plain android.widget.LinearLayout with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class UIDTabItem extends android.widget.LinearLayout {
    public UIDTabItem(Context context) {
        super(context);
    }

    public UIDTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
