/*
 * Abstract data binding for a layout with a button, a subtitle label and an included toolbar. A
 * subclass resolves these views and passes them to the constructor, which keeps them in final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class AbstractActionBinding extends ViewDataBinding {
    public final Button button;
    public static final int DEFAULT_ID = 0;
    public final Label labelSubTitle;

    public final ToolbarBinding toolbar;

    public AbstractActionBinding(Object bindingComponent, View root, int localFieldCount, Button button, Label label, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.labelSubTitle = label;
        this.toolbar = toolbarBinding;
    }


}
