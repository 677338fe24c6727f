/*
 * Holds the views of a layout with a start button and a title label for data binding. The
 * constructor first hands the binding component, root view and local field count to
 * ViewDataBinding, then keeps both views in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLabelBinding extends ViewDataBinding {

    public final com.philips.platform.uid.view.widget.Button getStartedButton;
    public final com.philips.platform.uid.view.widget.Label getStartedTitle;

    public ButtonLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.Button getStartedButton
        , com.philips.platform.uid.view.widget.Label subtitleLabel
        , com.philips.platform.uid.view.widget.Label getStartedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getStartedButton = getStartedButton;
        this.getStartedTitle = getStartedTitle;
    }
}
