/*
 * Holds the views of a footer layout: a header label, its ConstraintLayout, and primary and
 * secondary buttons. The constructor stores them after ViewDataBinding receives the binding
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FooterButtonsBinding extends ViewDataBinding {

    public final com.philips.platform.uid.view.widget.Label headerLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.philips.platform.uid.view.widget.Button primaryButton;
    public final com.philips.platform.uid.view.widget.Button secondaryButton;

    /**
     * Arguments arrive in a fixed order and each is stored as given, so a null view stays null in
     * its field.
     */
    public FooterButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.Label headerLabel
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.philips.platform.uid.view.widget.Button primaryButton
        , com.philips.platform.uid.view.widget.Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLabel = headerLabel;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
