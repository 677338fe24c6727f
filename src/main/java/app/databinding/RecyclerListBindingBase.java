/*
 * Base binding for a list screen. It holds the recycler view, empty-state label, content group,
 * add and more buttons and progress bar as final fields for screen code to fill and toggle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecyclerListBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.philips.platform.uid.view.widget.Button addButton;
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final com.philips.platform.uid.view.widget.Label emptyLabel;
    @NonNull
    public final com.philips.platform.uid.view.widget.Button moreButton;
    @NonNull
    public final com.philips.platform.uid.view.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final static int NO_ID = 0;
    /**
     * Views come in layout order; addButton and moreButton are both Buttons, and emptyLabel and
     * titleLabel are both Labels, so a swapped call compiles but binds the wrong view.
     */
    public RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier emptyBarrier
        , androidx.constraintlayout.widget.Group contentGroup
        , com.philips.platform.uid.view.widget.Label emptyLabel
        , com.philips.platform.uid.view.widget.Label titleLabel
        , com.philips.platform.uid.view.widget.Button addButton
        , com.philips.platform.uid.view.widget.Button moreButton
        , com.philips.platform.uid.view.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The base class is set up before the six kept views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.contentGroup = contentGroup;
        this.emptyLabel = emptyLabel;
        this.moreButton = moreButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
