/*
 * Stand-in for the maker's UI kit widget ProgressBarWithLabel (the kit is not served): a plain android.widget.LinearLayout with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ProgressBarWithLabel extends android.widget.LinearLayout {
    public ProgressBarWithLabel(Context context) {
        super(context);
        parts();
    }

    public ProgressBarWithLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        parts();
    }

    private android.widget.ProgressBar bar;
    private android.widget.TextView label;

    /** Progress from 0 to 100, shown by a horizontal bar. */
    public void setProgress(int progress) {
        parts();
        bar.setProgress(progress);
    }

    /** The text shown beside the bar. */
    public void setText(String text) {
        parts();
        label.setText(text);
    }

    private void parts() {
        if (bar == null) {
            bar = new android.widget.ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setId(com.philips.sleepmapper.root.R.id.uid_progress_indicator);
            label = new android.widget.TextView(getContext());
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(label);
        }
    }
}
