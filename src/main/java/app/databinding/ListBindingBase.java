/*
 * Abstract base for a list screen's binding: a label, a spinner, a RecyclerView, a toolbar include
 * and the root ConstraintLayout. Three of these are also stored under a second field name. Java
 * allows the final aliases declared further down to be assigned here, because the constructor
 * assigns each final field exactly once.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class ListBindingBase extends ViewDataBinding {
    public final Label label;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;
    public final ToolbarBinding includedLayout;
    public final ConstraintLayout rootLayout;

    public ListBindingBase(Object bindingComponent, View root, int localFieldCount,
                           Label label, ProgressBar progressBar, RecyclerView recycler,
                           ToolbarBinding includedLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.includedLayout = includedLayout;
        this.rootLayout = rootLayout;
        // Each alias receives the same argument as its first field, so both names reach one view.
        this.toolbar = includedLayout;
        this.recyclerView = recycler;
        this.contentView = rootLayout;
    }

    /** The reminders screen's names for the same views (reminders_layout). */
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentView;

}
