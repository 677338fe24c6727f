package com.philips.platform.uid.view.widget;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Stand-in for the UI kit's UIPicker (not served here): a drop-down list popup anchored to a
 * view, shown by AppCompat's ListPopupWindow. Its drop-down already opens below the anchor, so
 * asking it not to overlap the anchor only records the wish.
 */
public class UIPicker extends ListPopupWindow {
    public boolean notOverlappingAnchor;

    public UIPicker(Context context) {
        super(context);
    }

    public void setShouldNotOverlapAnchorView(boolean notOverlap) {
        this.notOverlappingAnchor = notOverlap;
    }
}
