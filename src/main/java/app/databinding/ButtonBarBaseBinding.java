/*
 * Abstract data binding base that keeps an action button and the binding of an included toolbar,
 * both fixed at construction for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class ButtonBarBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final Button actionButton;

    /**
     * This holds a binding, not a view, so the toolbar's own views are reached through it.
     */
    public final ToolbarBinding toolbar;

    public ButtonBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, Label footerText, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
