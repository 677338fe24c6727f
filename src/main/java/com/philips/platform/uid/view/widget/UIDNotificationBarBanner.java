/*
 * Provides a banner-style notification bar that inflates its own layout into itself, binds the
 * child views to fields inherited from BaseNotificationBar, applies styled attributes, and then
 * starts in the hidden state. The button setters reveal the action area and disable the close
 * button; the icon methods tint both the icon and the title with the color of the stored signal
 * type. The bar slides in on show and slides out on hide. Its height is fixed in onMeasure from
 * the measured content text.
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
import android.widget.RelativeLayout;

import notification.BaseNotificationBar;

import com.philips.sleepmapper.root.R;

import app.theme.ThemeAttributes;

import app.theme2.ThemeHelper;

public class UIDNotificationBarBanner extends BaseNotificationBar {

    private final int minHeight;
    private final int layoutMargins;

    private int currentSignalType;

    public UIDNotificationBarBanner(Context context) {
        this(context, null);
    }

    public UIDNotificationBarBanner(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.UIDNotificationBarContainerStyle);
    }

    public UIDNotificationBarBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and then added by hand, which is why the
        // InflateParams lint check is suppressed.
        @SuppressLint("InflateParams") View rootView = inflate(context, R.layout.uid_notificationbar_banner, null);
        addView(rootView);

        //Clip container.
        RelativeLayout container = findViewById(R.id.uid_notification_container);
        // Clipping to the background outline keeps child content inside the background's shape,
        // such as rounded corners.
        container.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        container.setClipToOutline(true);

        notificationActionLayout = findViewById(R.id.uid_notification_action_layout);
        positiveButton = (Button) findViewById(R.id.uid_notification_btn_1);
        negativeButton = (Button) findViewById(R.id.uid_notification_btn_2);
        closeButton = findViewById(R.id.uid_notification_close_button);
        notificationIcon = findViewById(R.id.uid_notification_icon);
        notificationContentText = findViewById(R.id.uid_notification_content);
        notificationTitle = findViewById(R.id.uid_notification_title);

        // When attrs is null, as from the one-argument constructor, the values come only from the
        // theme.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeAttributes.notificationAttributeIds);

        // The signal type is stored because the icon tint here, setSignalColor and
        // enableNotificationIcon all reuse it. If the attribute is absent, it defaults to 0.
        currentSignalType = typedArray.getInt(4, 0);
        processSignalIndicatorAttributes(currentSignalType);
        processLabelTextAttributes(R.id.uid_notification_content, 2, typedArray);
        processLabelTextAttributes(R.id.uid_notification_title, 5, typedArray);

        // The icon tint depends on currentSignalType, so this step must come after the signal type
        // is read.
        if (typedArray.hasValue(3)) {
            notificationIcon.setImageDrawable(typedArray.getDrawable(3));
            notificationIcon.setImageTintList(ColorStateList.valueOf(getSignalColor(currentSignalType)));
        }

        // After recycle the TypedArray must not be read again, so every attribute is consumed
        // above this line.
        typedArray.recycle();
        // This runs the same hide path as a later hideNotification call, so the bar begins in that
        // state.
        hideNotification();

        // Both dimensions are truncated to whole pixels. They are assigned last, after all view
        // setup, and are only read in onMeasure.
        minHeight = (int) getResources().getDimension(R.dimen.uid_notification_bar_banner_min_height);
        layoutMargins = (int) (getResources().getDimension(R.dimen.uid_notification_bar_margin));
    }

    @Override
    public void setSignalColor(int signalType) {
        // The tint is skipped while no icon view is assigned. The type is still stored, so a later
        // enableNotificationIcon uses this color.
        super.setSignalColor(signalType);
        if (notificationIcon != null) {
            notificationIcon.setImageTintList(ColorStateList.valueOf(getSignalColor(signalType)));
        }
        currentSignalType = signalType;
    }

    @Override
    public void setCloseButton(boolean close) {
        // The action area is made visible before the base class handles the close-button flag.
        notificationActionLayout.setVisibility(VISIBLE);
        super.setCloseButton(close);
    }

    public void setPositiveButtonProperties(int textId, View.OnClickListener onClickListener) {
        // The action area is shown and the close button disabled before the null check, so both
        // happen even when there is no positive button.
        notificationActionLayout.setVisibility(VISIBLE);
        disableCloseButton();

        if (positiveButton == null)
            return;

        // A textId of 0 keeps the button's current text. The listener is set either way.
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
        // A null text keeps the current label. The button is still shown and given the listener.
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
        // The title returns to the theme's default text color, or 0 if the theme does not define
        // that attribute.
        notificationTitle.setTextColor(ThemeHelper.getThemeColor(context.getTheme(), R.attr.uidNotificationDefaultTextColor, 0));
    }

    public void enableNotificationIcon(int resId) {
        if (notificationIcon == null)
            return;
        notificationIcon.setImageDrawable(getContext().getDrawable(resId));
        // The icon and the title share the current signal color, so a later setSignalColor retints
        // only the icon.
        notificationIcon.setImageTintList(ColorStateList.valueOf(getSignalColor(currentSignalType)));
        notificationTitle.setTextColor(ColorStateList.valueOf(getSignalColor(currentSignalType)));
        notificationIcon.setVisibility(VISIBLE);
    }

    @Override
    public void showNotification() {
        // The slide-down animation is attached before the view becomes visible, so it plays on
        // this visibility change.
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
        // The first pass is needed so the content text has a measured height to work from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredContentHeight = notificationContentText.getMeasuredHeight();

        // Short content is raised to minHeight with no margins added, while taller content gets a
        // margin on each side. For example, with minHeight 48 and margin 16, content of 40 gives
        // 48 and content of 60 gives 92.
        if (measuredContentHeight < minHeight) {
            measuredContentHeight = minHeight;
        } else {
            measuredContentHeight += layoutMargins * 2;
        }

        // The second pass measures with an exact height so the children are laid out against the
        // corrected size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredContentHeight, MeasureSpec.EXACTLY));
    }
}
