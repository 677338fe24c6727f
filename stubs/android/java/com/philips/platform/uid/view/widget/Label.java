/*
 * Stand-in for the maker's UI kit widget Label (the kit is not served): a plain androidx.appcompat.widget.AppCompatTextView with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Label extends androidx.appcompat.widget.AppCompatTextView {
    public Label(Context context) {
        super(context);
    }

    public Label(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
