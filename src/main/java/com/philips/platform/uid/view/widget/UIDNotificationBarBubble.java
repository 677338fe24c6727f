/*
 * Provides a bubble-style notification bar that inflates its own layout, binds the child views to
 * inherited fields, applies styled attributes, and starts hidden. Compared with the banner, it
 * also tracks a content layout and a title-and-icon layout. Title setters toggle the
 * title-and-icon layout, and the close-button setter hides the action area. onMeasure builds a
 * required height from minHeight plus whichever optional sections are visible, then shifts the
 * measured content height by the same amount.
 */
package com.philips.platform.uid.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import notification.BaseNotificationBar;

import com.philips.sleepmapper.root.R;

import compat.DrawableHelpers;

import app.theme.ThemeAttributes;

import app.theme2.ThemeHelper;

public class UIDNotificationBarBubble extends BaseNotificationBar {

    private final int minHeight;
    private final int layoutMargins;

    private int currentSignalType;
    private LinearLayout contentLayout;
    private LinearLayout titleIconLayout;

    public UIDNotificationBarBubble(Context context) {
        this(context, null);
    }

    public UIDNotificationBarBubble(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.UIDNotificationBarContainerStyle);
    }

    public UIDNotificationBarBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and added manually, which is why the lint check
        // is suppressed.
        @SuppressLint("InflateParams") View rootView = inflate(context, R.layout.uid_notificationbar_bubble, null);
        addView(rootView);

        //Clip container.
        RelativeLayout container = findViewById(R.id.uid_notification_container);
        // Clipping to the background outline keeps the children inside the background's shape.
        container.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        container.setClipToOutline(true);

        notificationActionLayout = findViewById(R.id.uid_notification_action_layout);
        positiveButton = (Button) findViewById(R.id.uid_notification_btn_1);
        negativeButton = (Button) findViewById(R.id.uid_notification_btn_2);
        closeButton = findViewById(R.id.uid_notification_close_button);
        notificationIcon = findViewById(R.id.uid_notification_icon);
        notificationContentText = findViewById(R.id.uid_notification_content);
        notificationTitle = findViewById(R.id.uid_notification_title);
        // These two layouts are read only in onMeasure and the title setters, to compute and
        // toggle the title section.
        contentLayout = findViewById(R.id.uid_notification_content_layout);
        titleIconLayout = findViewById(R.id.uid_notification_title_and_icon_layout);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeAttributes.notificationAttributeIds);

        // If the attribute is missing, the stored signal type defaults to 0. Icon tinting here and
        // in enableNotificationIcon depends on it.
        currentSignalType = typedArray.getInt(4, 0);
        processSignalIndicatorAttributes(currentSignalType);
        processLabelTextAttributes(R.id.uid_notification_content, 2, typedArray);
        processLabelTextAttributes(R.id.uid_notification_title, 5, typedArray);

        // The icon is set and tinted only when the attribute has a value, and only after
        // currentSignalType has been read.
        if (typedArray.hasValue(3)) {
            notificationIcon.setImageDrawable(typedArray.getDrawable(3));
            notificationIcon.setImageTintList(ColorStateList.valueOf(getSignalColor(currentSignalType)));
        }

        // After recycle the attributes are no longer readable, so the reads above must finish
        // first.
        typedArray.recycle();
        hideNotification();

        // Unlike the banner, minHeight is the base of an additive height calculation in onMeasure
        // rather than a floor.
        minHeight = (int) getResources().getDimension(R.dimen.uid_notification_bar_bubble_card_min_height);
        layoutMargins = (int) (getResources().getDimension(R.dimen.uid_notification_bar_margin));
    }

    @Override
    public void setSignalColor(int signalType) {
        super.setSignalColor(signalType);
        // The icon is tinted only if it exists, but the type is always stored for later icon
        // enables.
        if (notificationIcon != null) {
            notificationIcon.setImageTintList(ColorStateList.valueOf(getSignalColor(signalType)));
        }
        currentSignalType = signalType;
    }

    @Override
    public void setCloseButton(boolean close) {
        // The action area is hidden here, unlike the banner and inline bars, which show it.
        notificationActionLayout.setVisibility(GONE);
        super.setCloseButton(close);
    }

    public void setPositiveButtonProperties(int textId, View.OnClickListener onClickListener) {
        // The action area is shown and the close button disabled even if the positive button is
        // null.
        notificationActionLayout.setVisibility(VISIBLE);
        disableCloseButton();

        if (positiveButton == null)
            return;

        // A textId of 0 leaves the existing label unchanged.
        if (textId != 0) {
            positiveButton.setText(textId);
        }
        positiveButton.setVisibility(VISIBLE);
        positiveButton.setOnClickListener(onClickListener);
    }

    public void setPositiveButtonProperties(final String text, View.OnClickListener onClickListener) {
        notificationActionLayout.setVisibility(VISIBLE);
        disableCloseButton();

        if (positiveButton == null)
            return;
        // A null text leaves the existing label, but the button is still shown and given the
        // listener.
        if (text != null) {
            positiveButton.setText(text);
        }

        positiveButton.setVisibility(VISIBLE);
        positiveButton.setOnClickListener(onClickListener);
    }

    public void setNegativeButtonProperties(int textId, View.OnClickListener onClickListener) {
        notificationActionLayout.setVisibility(VISIBLE);
        disableCloseButton();

        if (negativeButton == null)
            return;

        // A textId of 0 keeps the current negative-button label.
        if (textId != 0) {
            negativeButton.setText(textId);
        }
        negativeButton.setVisibility(VISIBLE);
        negativeButton.setOnClickListener(onClickListener);
    }

    public void setNegativeButtonProperties(final String text, final View.OnClickListener onClickListener) {
        notificationActionLayout.setVisibility(VISIBLE);
        disableCloseButton();

        if (negativeButton == null)
            return;

        // A null text keeps the current negative-button label.
        if (text != null) {
            negativeButton.setText(text);
        }
        negativeButton.setVisibility(VISIBLE);
        negativeButton.setOnClickListener(onClickListener);
    }

    public void disableNotificationIcon() {

        if (notificationIcon == null)
            return;
        notificationIcon.setVisibility(GONE);
        // With the icon hidden, the title goes back to the theme default color, or 0 if that
        // attribute is undefined.
        notificationTitle.setTextColor(ThemeHelper.getThemeColor(context.getTheme(), R.attr.uidNotificationDefaultTextColor, 0));

    }

    public void enableNotificationIcon(int resId) {
        if (notificationIcon == null)
            return;
        // The drawable is loaded through DrawableHelpers, and then the icon and title are tinted
        // with the stored signal color.
        notificationIcon.setImageDrawable(DrawableHelpers.Drawables.load(context, resId));
        notificationIcon.setImageTintList(ColorStateList.valueOf(getSignalColor(currentSignalType)));
        notificationTitle.setTextColor(ColorStateList.valueOf(getSignalColor(currentSignalType)));
        notificationIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setNotificationTitle(boolean textOnly, int resId) {
        super.setNotificationTitle(textOnly, resId);
        // The title-and-icon row is shown only when textOnly is true, after the base class sets
        // the title.
        titleIconLayout.setVisibility((textOnly) ? VISIBLE : GONE);
    }

    @Override
    public void setNotificationTitle(boolean textOnly, CharSequence title) {
        super.setNotificationTitle(textOnly, title);
        titleIconLayout.setVisibility((textOnly) ? VISIBLE : GONE);
    }

    @Override
    public void showNotification() {
        // The slide-down animation is attached before the bar becomes visible.
        setAnimation(AnimationUtils.loadAnimation(context, R.anim.uid_notification_banner_slide_down));
        setVisibility(VISIBLE);
    }

    @Override
    public void hideNotification() {
        setAnimation(AnimationUtils.loadAnimation(context, R.anim.uid_notification_banner_slide_up));
        super.hideNotification();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This value is read after the first measure pass, so it reflects the current content.
        int currentHeight = contentLayout.getMeasuredHeight();
        // This is the height the title section needs: the row's minimum height plus an eight-dp
        // margin.
        int minContentTextHeight = titleIconLayout.getMinimumHeight() + (int) getResources().getDimension(R.dimen.uid_notification_bar_generic_margin_eight_dp);
        int requiredHeight = minHeight;

        // Only sections that are currently visible add to the required height.
        if (notificationActionLayout.getVisibility() == VISIBLE) {
            requiredHeight = requiredHeight + notificationActionLayout.getMeasuredHeight();
        }

        if (notificationTitle.getVisibility() == VISIBLE) {
            requiredHeight = requiredHeight + minContentTextHeight;
        }

        // Content taller than its minimum keeps its extra height plus the required height's excess
        // over that minimum. For example, with minHeight 56, title row 24, margin 8, content
        // minimum 20, action 40 and both sections visible, the required height is 128 and the
        // baseline is 52. Content of 80 gives 80 + 76 = 156, while content of 50 gives 128.
        if (currentHeight > minContentTextHeight + notificationContentText.getMinimumHeight()) {
            int heightDelta = requiredHeight - (minContentTextHeight + notificationContentText.getMinimumHeight());
            currentHeight = heightDelta + currentHeight;
        } else {
            currentHeight = requiredHeight;
        }

        // The view is re-measured with the computed height as an exact size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
    }
}
