package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view group a chart surface is built on: its children fill it.
 */
public abstract class LayoutableViewGroup extends FrameLayout {
    public LayoutableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
