/*
 * Abstract data binding base that keeps a constraint root, a title label and an action button as
 * final fields, which a subclass fills by passing the views its layout mapping finds.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class ActionBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final Label titleLabel;

    public final Button actionButton;

    /**
     * Hands the component, root view and observed-field count to ViewDataBinding before it stores
     * any views.
     */
    public ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Label bodyLabel, ConstraintLayout rootLayout, Label titleLabel, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.actionButton = actionButton;
    }
}
