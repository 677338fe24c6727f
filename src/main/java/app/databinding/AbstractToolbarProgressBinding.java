/*
 * Abstract data binding for a layout with an included toolbar, a LinearLayout and a circular
 * progress bar, filled in by ToolbarProgressBindingImpl through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class AbstractToolbarProgressBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    /**
     * Null when ToolbarProgressBindingImpl found no toolbar include in the layout.
     */
    public final ToolbarBinding toolbar;

    public final LinearLayout parentLayout;

    public final ProgressBar progressCircular;

    public AbstractToolbarProgressBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbarBinding, LinearLayout linearLayout, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbarBinding;
        this.parentLayout = linearLayout;
        this.progressCircular = progressBar;
    }


}
