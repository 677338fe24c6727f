/*
 * Exposes a list screen's views for a subclass to bind: a RecyclerView, an action button, a
 * progress bar and the included toolbar's own binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarBinding includedLayout;

    /**
     * The toolbar binding comes before the progress bar in the parameters, which is the reverse of
     * the field order. Callers must pass them in the parameter order.
     */
    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatButton actionButton, ToolbarBinding includedLayout, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
    }

    public static final int sIncludesCount = 0;
}
