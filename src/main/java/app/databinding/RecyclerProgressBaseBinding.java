/*
 * Holds a recycler view, an included toolbar binding and a progress bar for a list screen, each
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class RecyclerProgressBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final RecyclerView recyclerView;
    /**
     * May be null when the concrete binding finds no toolbar include, as GoalsDetailsBinding
     * allows.
     */
    public final ToolbarBinding toolbar;
    public final ProgressBar progressBar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RecyclerProgressBaseBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView, ToolbarBinding toolbar, ProgressBar progressBar) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }
}
