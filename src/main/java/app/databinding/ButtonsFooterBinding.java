/*
 * Gives typed access to a layout with two buttons, a header label and an included toolbar binding.
 * The constructor stores the given views in final fields that never change afterwards, and getRoot
 * returns the ConstraintLayout passed in as rootLayout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonsFooterBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final com.philips.platform.uid.view.widget.Button firstButton;
    public final com.philips.platform.uid.view.widget.Button secondButton;
    public final ToolbarBinding includedToolbar;
    public final com.philips.platform.uid.view.widget.Label headerLabel;

    /**
     * The ViewBinding contract expects the top of the inflated hierarchy here, so the rootLayout
     * argument must be that view.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ButtonsFooterBinding(ConstraintLayout rootLayout, com.philips.platform.uid.view.widget.Button firstButton, com.philips.platform.uid.view.widget.Button secondButton, androidx.appcompat.widget.AppCompatImageView contentLayoutBg, ToolbarBinding includedToolbar, androidx.core.widget.NestedScrollView rootView, com.philips.platform.uid.view.widget.Label headerLabel, com.philips.platform.uid.view.widget.Label activityDeliveredTitle) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.includedToolbar = includedToolbar;
        this.headerLabel = headerLabel;
    }
}
