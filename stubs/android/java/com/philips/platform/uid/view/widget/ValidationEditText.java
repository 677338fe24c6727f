/*
 * Stand-in for the maker's UI kit widget ValidationEditText (the kit is not served): a plain androidx.appcompat.widget.AppCompatEditText with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ValidationEditText extends androidx.appcompat.widget.AppCompatEditText {
    public ValidationEditText(Context context) {
        super(context);
    }

    public ValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
