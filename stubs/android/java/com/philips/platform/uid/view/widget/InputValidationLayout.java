/*
 * Stand-in for the maker's UI kit widget InputValidationLayout (not served here): a vertical
 * LinearLayout around an input field that shows an error text below it (showError/hideError,
 * setErrorMessage); no kit theming.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputValidationLayout extends LinearLayout {

    private final TextView errorView;

    public InputValidationLayout(Context context) {
        this(context, null);
    }

    public InputValidationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFC62828);
        errorView.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(errorView);
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        errorView.setVisibility(View.GONE);
    }

    public boolean isShowingError() {
        return errorView.getVisibility() == View.VISIBLE;
    }

    public void setErrorMessage(CharSequence message) {
        errorView.setText(message);
    }

    public CharSequence getErrorMessage() {
        return errorView.getText();
    }
}
