/*
 * Abstract binding base for a detail screen. It holds the included toolbar's binding, a progress
 * bar and a details RecyclerView, with an abstract setter for a SelroFenViewModel. The static
 * inflate delegates to DataBindingUtil, which builds the binding registered for the layout. The
 * result is returned as this base type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class SelroFenDetailBindingBase extends ViewDataBinding {

    public final ToolbarBinding includedToolbar;
    public final ProgressBar progressBar;
    public final RecyclerView detailsRecycler;
    public static final int DEFAULT_INDEX = 0;

    public SelroFenDetailBindingBase(Object bindingComponent, View root, int localFieldCount, ToolbarBinding includedToolbar, ProgressBar progressBar, RecyclerView detailsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.progressBar = progressBar;
        this.detailsRecycler = detailsRecycler;
    }

    public abstract void setViewModel(SelroFenViewModel item);

    /** Inflates the device detail layout (fragment_therapy_device_detail, SelroFenDetailBinding). */
    public static SelroFenDetailBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil passes attachToRoot to the inflater, so attaching happens there rather
        // than by an explicit addView. The return type is inferred from the method's declared
        // type, so a layout bound to another class fails with ClassCastException at runtime.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.philips.sleepmapper.root.R.layout.fragment_therapy_device_detail, root, attachToRoot);
    }
}
