/*
 * Abstract base for a binding of a single label inside a LinearLayout. Both views are fixed at
 * construction, and subclasses supply them along with the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

public abstract class LabelBindingBase extends ViewDataBinding {
    public final LinearLayout layout;
    public final Label label;
    public static final int DEFAULT_INDEX = 0;

    public LabelBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout layout, Label labelName) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.label = labelName;
    }

}
