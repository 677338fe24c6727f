/*
 * Stand-in for the maker's UI kit widget IndeterminateLinearProgressBar (not served here): a plain
 * horizontal, indeterminate android ProgressBar; no kit theming.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class IndeterminateLinearProgressBar extends android.widget.ProgressBar {

    public IndeterminateLinearProgressBar(Context context) {
        this(context, null);
    }

    public IndeterminateLinearProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
