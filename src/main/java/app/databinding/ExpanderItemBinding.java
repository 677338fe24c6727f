/*
 * Abstract base binding for a row built around one Expander widget. It stores the widget that a
 * subclass constructor passes in and exposes a layout id of zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Expander;

public abstract class ExpanderItemBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;

    public final Expander expander;

    public ExpanderItemBinding(Object component, View root, int localFieldCount, Expander expander) {
        super(component, root, localFieldCount);
        this.expander = expander;
    }
}
