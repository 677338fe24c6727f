package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the maker's UI kit progress bar (not served): the framework progress bar. */
public class ProgressBar extends android.widget.ProgressBar {
    public ProgressBar(Context context) { super(context); }

    public ProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
