/*
 * Stand-in for the maker's UI kit widget UIDNotificationBarBanner (the kit is not served): a plain android.widget.LinearLayout with the kit's name.
 * It shows an icon, a title, a content text and a close button; showNotification/hideNotification
 * switch it on and off, autoHide hides it after the given delay.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class UIDNotificationBarBanner extends android.widget.LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView content;
    private final android.widget.Button close;
    private final Runnable hider = this::hideNotification;

    public UIDNotificationBarBanner(Context context) {
        this(context, null);
    }

    public UIDNotificationBarBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        icon = new ImageView(context);
        title = new TextView(context);
        content = new TextView(context);
        close = new android.widget.Button(context);
        close.setText("\u00d7");
        icon.setVisibility(GONE);
        title.setVisibility(GONE);
        close.setVisibility(GONE);
        addView(icon);
        addView(title);
        addView(content);
        addView(close);
    }

    public void setCloseButton(boolean shown) {
        close.setVisibility(shown ? VISIBLE : GONE);
    }

    public void setNotificationTitle(boolean shown, String text) {
        title.setVisibility(shown ? VISIBLE : GONE);
        title.setText(text);
    }

    public void setNotificationContentText(int resId) {
        content.setText(resId);
    }

    /** 0 neutral, 1 success (green), 2 warning (amber), 3 error (red). */
    public void setSignalColor(int signal) {
        int[] colors = {Color.rgb(0x22, 0x44, 0x88), Color.rgb(0x1b, 0x6e, 0x20), Color.rgb(0x8a, 0x5a, 0x00), Color.rgb(0xa0, 0x1c, 0x1c)};
        setBackgroundColor(colors[signal >= 0 && signal < colors.length ? signal : 0]);
        title.setTextColor(Color.WHITE);
        content.setTextColor(Color.WHITE);
    }

    public void enableNotificationIcon(int resId) {
        icon.setImageResource(resId);
        icon.setVisibility(VISIBLE);
    }

    public void setCloseButtonClickListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    public void autoHide(int delayMillis) {
        removeCallbacks(hider);
        postDelayed(hider, delayMillis);
    }

    public void showNotification() {
        setVisibility(VISIBLE);
    }

    public void hideNotification() {
        removeCallbacks(hider);
        setVisibility(GONE);
    }
}
