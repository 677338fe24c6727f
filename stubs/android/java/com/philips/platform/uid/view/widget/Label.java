package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for the maker's UI kit text label (not served): a plain AppCompat text view. */
public class Label extends AppCompatTextView {
    public Label(Context context) { super(context); }

    public Label(Context context, AttributeSet attrs) { super(context, attrs); }

    public Label(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
