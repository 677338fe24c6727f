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

    /** Shows the tab's title (a plain text view inside the item). */
    public void setTitle(String title) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof android.widget.TextView)) {
            addView(new android.widget.TextView(getContext()), 0);
        }
        ((android.widget.TextView) getChildAt(0)).setText(title);
    }
}
