/*
 * Holds the three views of a device list layout as final fields for code that uses the binding: a
 * description label, a progress bar and a RecyclerView. Subclasses map these views from the layout
 * and pass them to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class DeviceListBindingBase extends ViewDataBinding {
    public DeviceListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Label deviceListDescription
        , @NonNull ProgressBar progressBar
        , @NonNull RecyclerView recyclerView) {
        // The local field count tells ViewDataBinding how many observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceListDescription = deviceListDescription;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public final Label deviceListDescription;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

}
