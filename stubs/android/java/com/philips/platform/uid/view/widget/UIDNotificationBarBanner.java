/*
 * Stand-in for the maker's UI kit widget UIDNotificationBarBanner (the kit is not served): a plain android.widget.LinearLayout with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class UIDNotificationBarBanner extends android.widget.LinearLayout {
    public UIDNotificationBarBanner(Context context) {
        super(context);
    }

    public UIDNotificationBarBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
