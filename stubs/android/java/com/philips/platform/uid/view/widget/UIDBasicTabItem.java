/*
 * Stand-in for the maker's UI kit widget UIDBasicTabItem (the kit is not served): a plain android.widget.LinearLayout with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class UIDBasicTabItem extends android.widget.LinearLayout {
    public UIDBasicTabItem(Context context) {
        super(context);
    }

    public UIDBasicTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
