/*
 * Stand-in for the maker's UI kit widget RadioButton (the kit is not served): a plain androidx.appcompat.widget.AppCompatRadioButton with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    public RadioButton(Context context) {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
