/*
 * Base binding for a detail screen that shows a header binding, a chart view and a RecyclerView.
 * The static inflate method builds one from the detail_base_fragment layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.dashboard.view.graphview.IxveVioView;

public abstract class GraphBindingBase extends ViewDataBinding {
    /**
     * Takes the header's binding already built, along with the two views, and stores all three as
     * they are.
     */
    public GraphBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull InfoItemBinding header
        , @NonNull RecyclerView recyclerView
        , @NonNull IxveVioView chart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.chart = chart;
    }
    @NonNull
    public final InfoItemBinding header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final IxveVioView chart;

    public static final int NO_FLAGS = 0;

    /** Inflates detail_base_fragment with the default binding component (DashboardDetailBinding through the mapper). */
    public static GraphBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding that the default component's
        // mapper creates for it. The cast throws ClassCastException if that binding does not
        // extend this class.
        return (GraphBindingBase) ViewDataBinding.inflateInternal(inflater, com.philips.sleepmapper.root.R.layout.detail_base_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
