/*
 * Stand-in for the maker's UI kit widget InputValidationLayout (not served): a vertical layout around a
 * text field that shows an error message below it while an error is shown.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputValidationLayout extends LinearLayout {

    private TextView errorView;

    public InputValidationLayout(Context context) {
        this(context, null);
    }

    public InputValidationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private TextView errorView() {
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(0xFFC8102E);
            errorView.setVisibility(GONE);
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return errorView;
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // The error message stays the last child, below the field.
        if (errorView != null && child != errorView && index < 0) {
            index = indexOfChild(errorView);
        }
        super.addView(child, index, params);
    }

    public void setErrorMessage(int messageId) {
        errorView().setText(messageId);
    }

    public void setErrorMessage(CharSequence message) {
        errorView().setText(message);
    }

    public CharSequence getErrorMessage() {
        return errorView == null ? null : errorView.getText();
    }

    public void showError() {
        errorView().setVisibility(VISIBLE);
    }

    public void hideError() {
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public boolean isShowingError() {
        return errorView != null && errorView.getVisibility() == VISIBLE;
    }
}
