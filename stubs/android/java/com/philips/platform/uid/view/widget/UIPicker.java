/*
 * Stand-in for the maker's UI kit widget UIPicker (the kit is not served): a plain
 * android.widget.ListPopupWindow with the kit's name (a list of choices shown under an anchor view).
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;

public class UIPicker extends android.widget.ListPopupWindow {
    public UIPicker(Context context) {
        super(context);
    }
}
