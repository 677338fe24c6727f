/*
 * Stand-in for the maker's UI kit widget EditText (not served here): a plain AppCompatEditText so layouts inflate and
 * the app's code can use it; no kit theming.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditText extends AppCompatEditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
