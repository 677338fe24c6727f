package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** Stand-in for the maker's UI kit button (not served): a plain AppCompat button. */
public class Button extends AppCompatButton {
    public Button(Context context) { super(context); }

    public Button(Context context, AttributeSet attrs) { super(context, attrs); }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
