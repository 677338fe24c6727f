/*
 * Provides a single-line inline notification bar with only content text, one action button and a
 * close button. It inflates its own layout, reads the content text attribute and an optional
 * button label, and starts hidden. Its height comes from the measured content text, floored at
 * minHeight. setTypeTextOnly removes the action area entirely.
 */
package com.philips.platform.uid.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import notification.BaseNotificationBar;

import com.philips.sleepmapper.root.R;

import app.theme.ThemeAttributes;

public class UIDNotificationBarInline extends BaseNotificationBar {

    private final int minHeight;
    private final int layoutMargins;

    public UIDNotificationBarInline(Context context) {
        this(context, null);
    }

    public UIDNotificationBarInline(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.UIDNotificationBarContainerStyle);
    }

    public UIDNotificationBarInline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and added manually, which is why the lint check
        // is suppressed.
        @SuppressLint("InflateParams") View rootView = inflate(context, R.layout.uid_notificationbar_inline, null);
        addView(rootView);

        //Clip container
        RelativeLayout container = findViewById(R.id.uid_notification_container);
        // Clipping to the background outline keeps the children within the background's shape.
        container.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        container.setClipToOutline(true);

        notificationActionLayout = findViewById(R.id.uid_notification_action_layout);
        positiveButton = (Button) findViewById(R.id.uid_notification_btn_1);
        closeButton = findViewById(R.id.uid_notification_close_button);
        notificationContentText = findViewById(R.id.uid_notification_content);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeAttributes.notificationAttributeIds);

        // No signal type is stored here because this bar has no icon to tint later.
        processSignalIndicatorAttributes(typedArray.getInt(4, 0));
        processLabelTextAttributes(R.id.uid_notification_content, 2, typedArray);
        // The button label is replaced only when the attribute is present, so the layout's own
        // text remains otherwise.
        if (typedArray.hasValue(0)) {
            positiveButton.setText(typedArray.getText(0));
        }

        typedArray.recycle();
        // This runs the normal hide path so the bar starts out as hideNotification leaves it.
        hideNotification();

        minHeight = (int) getResources().getDimension(R.dimen.uid_notification_bar_inline_min_height);
        layoutMargins = (int) (getResources().getDimension(R.dimen.uid_notification_bar_margin));
    }

    @Override
    public void setCloseButton(boolean close) {
        // The action area is made visible before the close-button flag is applied.
        notificationActionLayout.setVisibility(VISIBLE);
        super.setCloseButton(close);
    }

    public void setButtonProperties(int textId, View.OnClickListener onClickListener) {
        // The action area is shown and the close button disabled even when the button is null.
        notificationActionLayout.setVisibility(VISIBLE);
        disableCloseButton();

        if (positiveButton == null)
        return;

        // A textId of 0 keeps the current label, and the listener is always set.
        if (textId != 0) {
            positiveButton.setText(textId);
        }
        positiveButton.setVisibility(VISIBLE);
        positiveButton.setOnClickListener(onClickListener);
    }

    public void setButtonProperties(final String text, View.OnClickListener onClickListener) {
       notificationActionLayout.setVisibility(VISIBLE);
       disableCloseButton();

       if (positiveButton == null)
        return;

        // A null text keeps the current label.
        if (text != null) {
            positiveButton.setText(text);
        }
        positiveButton.setVisibility(VISIBLE);
        positiveButton.setOnClickListener(onClickListener);
    }

    public void setTypeTextOnly() {
        // This hides the action area, the close button and the button, leaving only the text.
        notificationActionLayout.setVisibility(GONE);
        disableCloseButton();
        positiveButton.setVisibility(GONE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredHeight = notificationContentText.getMeasuredHeight();

        // Short text is raised to minHeight, and taller text gets a margin on each side. For
        // example, with minHeight 40 and margin 12, text of 30 gives 40 and text of 50 gives 74.
        if (measuredHeight < minHeight) {
            measuredHeight = minHeight;
        } else {
            measuredHeight += layoutMargins * 2;
        }

        // A second measure pass with an exact height lays the children out at the corrected size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }
}
