/*
 * Stand-in for the maker's UI kit widget DiscreteSlider (the kit is not served): a plain androidx.appcompat.widget.AppCompatSeekBar with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DiscreteSlider extends androidx.appcompat.widget.AppCompatSeekBar {
    public DiscreteSlider(Context context) {
        super(context);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
