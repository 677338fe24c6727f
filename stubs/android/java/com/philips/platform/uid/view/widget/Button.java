/*
 * Stand-in for the maker's UI kit widget Button (the kit is not served): a plain androidx.appcompat.widget.AppCompatButton with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends androidx.appcompat.widget.AppCompatButton {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
