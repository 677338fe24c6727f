/*
 * A subclass passes the label it mapped into this constructor, which forwards the component, root
 * and observed-field count to ViewDataBinding and fixes the label for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base that keeps only the title label reference.
 */
public abstract class TitleLabelBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.philips.platform.uid.view.widget.Label titleLabel;
    public TitleLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.Label titleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
    }
}
