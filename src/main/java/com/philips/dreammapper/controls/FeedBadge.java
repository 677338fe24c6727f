/*
 * Draws a small text badge with a rounded coloured background over another view. Given a target,
 * the badge moves that target into a new FrameLayout at its old place in the parent and adds
 * itself, hidden, on top; without a target it shows itself at once. show builds the background
 * when needed and applies the chosen position and margins as FrameLayout params, so later position
 * or margin changes take effect only on the next show. isShown reports the badge's own flag.
 */
package com.philips.dreammapper.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class FeedBadge extends AppCompatTextView {
    private Context badgeContext;
    private boolean badgeShown;
    private int badgePosition;
    private int horizontalMargin;
    private int verticalMargin;
    private View anchorView;
    private ShapeDrawable badgeBackground;
    private int badgeColor;
    private ViewGroup.LayoutParams anchorLayoutParams;
    private FrameLayout wrapperLayout;
    private ViewParent anchorParent;
    private ViewGroup parentView;

    /**
     * Only this constructor runs initBadge; the three-argument one used for inflation leaves
     * position, colour and margins at their zero defaults.
     */
    public FeedBadge(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
        this.initBadge(context, target);
    }

    public FeedBadge(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    public FeedBadge(Context context, AttributeSet attrs, int defStyle, View target, int xmlTarget) {
        super(context, attrs, defStyle);
    }

    public void setBadgeMargin(int margin) {
        this.horizontalMargin = margin;
        this.verticalMargin = margin;
    }

    public void setBadgeMargin(int horizontalMargin, int verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    public void hide() {
        this.hideBadge(false, null);
    }

    public void show() {
        this.showBadge(false, null);
    }

    private void applyPosition() {
        // Each known position sets a gravity and puts the margins only on the sides given, in
        // left, top, right, bottom order; case 6 ignores the set margins and uses a fixed 10 dp on
        // the right. Any other position keeps params with no gravity set. Example: position 2 with
        // margin 5 puts 5 on the top and the right.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        switch(this.badgePosition) {
            case 1:
                params.gravity = 8388659;
                params.setMargins(this.horizontalMargin, this.verticalMargin, 0, 0);
                break;
            case 2:
                params.gravity = 8388661;
                params.setMargins(0, this.verticalMargin, this.horizontalMargin, 0);
                break;
            case 3:
                params.gravity = 8388691;
                params.setMargins(this.horizontalMargin, 0, 0, this.verticalMargin);
                break;
            case 4:
                params.gravity = 8388693;
                params.setMargins(0, 0, this.horizontalMargin, this.verticalMargin);
                break;
            case 5:
                params.gravity = 17;
                params.setMargins(0, 0, 0, 0);
                break;
            case 6:
                params.gravity = 8388629;
                params.setMargins(0, 0, this.dpToPx(10), 0);
        }

        this.setLayoutParams(params);
    }

    /**
     * The target must already sit in a ViewGroup. The new FrameLayout takes its index and its old
     * layout params, then holds the target and the badge, the badge added last so it draws above
     * the target.
     */
    private void wrapAnchor(View target) {
        this.anchorLayoutParams = target.getLayoutParams();
        this.anchorParent = target.getParent();
        this.wrapperLayout = new FrameLayout(this.badgeContext);
        this.parentView = (ViewGroup)this.anchorParent;
        int anchorIndex = this.parentView.indexOfChild(target);
        this.parentView.removeView(target);
        this.parentView.addView(this.wrapperLayout, anchorIndex, this.anchorLayoutParams);
        this.wrapperLayout.addView(target);
        this.setVisibility(View.GONE);
        this.wrapperLayout.addView(this);
        this.parentView.invalidate();
    }

    private int dpToPx(int dp) {
        // The int cast drops the fraction; for example 8 dp at density 1.5 gives 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, this.getResources().getDisplayMetrics());
    }

    private ShapeDrawable createBackground() {
        int r = this.dpToPx(8);
        // RoundRectShape takes eight radii, an x and a y for each corner, so all four corners get
        // the same 8 dp radius, with no inner hole.
        float[] outerR = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(this.badgeColor);
        return drawable;
    }

    private void hideBadge(boolean animate, Animation anim) {
        this.setVisibility(View.GONE);
        if (animate) {
            this.startAnimation(anim);
        }

        this.badgeShown = false;
    }

    /**
     * Defaults: position 2, zero margins, red background, and bold white 12 dp text with 4 dp
     * padding on the left and right.
     */
    private void initBadge(Context context, View target) {
        this.badgeContext = context;
        this.anchorView = target;
        this.badgePosition = 2;
        this.verticalMargin = this.horizontalMargin = this.dpToPx(0);
        this.badgeColor = Color.RED;
        this.setTypeface(Typeface.DEFAULT_BOLD);
        int paddingPixels = this.dpToPx(4);

        //applying paddings to textview.
        this.setPadding(paddingPixels, 0, paddingPixels, 0);
        this.setTextColor(Color.WHITE);
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        this.badgeShown = false;
        if (this.anchorView != null) {
            this.wrapAnchor(this.anchorView);
        } else {
            this.show();
        }

    }

    private void showBadge(boolean animate, Animation anim) {
        // A background already on the view is kept; the rounded one is built once and reused.
        if (this.getBackground() == null) {
            if (this.badgeBackground == null) {
                this.badgeBackground = this.createBackground();
            }

            this.setBackgroundDrawable(this.badgeBackground);
        }

        this.applyPosition();
        if (animate) {
            this.startAnimation(anim);
        }

        this.setVisibility(View.VISIBLE);
        this.badgeShown = true;
    }

    @Override
    public boolean isShown() {
        // Returns the flag set by show and hide, not whether the view or its ancestors are
        // actually visible.
        return this.badgeShown;
    }

    public void setBadgeBackgroundColor(int color) {
        this.badgeColor = color;
        // Rebuilds and applies the background at once, replacing any other background.
        this.badgeBackground = this.createBackground();
        this.setBackgroundDrawable(this.badgeBackground);
    }

    public void setBadgePosition(int layoutPosition) {
        // Only stored; applyPosition reads it on the next show.
        this.badgePosition = layoutPosition;
    }
}
