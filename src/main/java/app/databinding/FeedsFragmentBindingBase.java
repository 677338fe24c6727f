/*
 * Abstract base for the feeds fragment binding. The constructor receives the views a subclass
 * located and stores them in final fields. Each view except the two tabs and the tabs layout is
 * stored a second time under the feeds screen's own name, so both names refer to the same object.
 * The static inflate builds the fragment_feed layout and returns a FeedsFragmentBinding bound to
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.UIDBasicTabItem;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.platform.uid.view.widget.UIDTabsLayout;

public abstract class FeedsFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final UIDNotificationBarBanner banner;

    @NonNull
    public final UIDBasicTabItem firstTab;

    @NonNull
    public final UIDTabsLayout tabsLayout;

    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final Label titleLabel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Label subtitleLabel;

    @NonNull
    public final UIDBasicTabItem secondTab;

    /**
     * The parameters follow a different order from the field declarations, so a subclass must pass
     * the views in exactly this order. Passing a wrong view to a same-typed slot, such as one
     * label for the other, would not be caught by type checks.
     */
    public FeedsFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Label titleLabel, Label subtitleLabel, UIDNotificationBarBanner banner, ProgressBar progressBar, RecyclerView recyclerView, UIDTabsLayout tabsLayout, UIDBasicTabItem firstTab, UIDBasicTabItem secondTab, ToolbarBinding includedLayout, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.banner = banner;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabsLayout = tabsLayout;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.includedLayout = includedLayout;
        // Each alias is assigned the same object as its counterpart above, so a change through
        // either name is the same view. Adding a view here means assigning both names.
        this.labelDeleteAll = titleLabel;
        this.labelNoFeeds = subtitleLabel;
        this.notificationbanner = banner;
        this.progressCircular = progressBar;
        this.recyclervwFeeds = recyclerView;
        this.titleContainer = includedLayout;
    }

    /** The feeds screen's names for the same views (label_delete_all, label_no_feeds, ...). */
    public final Label labelDeleteAll;
    public final Label labelNoFeeds;
    public final UIDNotificationBarBanner notificationbanner;
    public final ProgressBar progressCircular;
    public final RecyclerView recyclervwFeeds;
    public final ToolbarBinding titleContainer;

    /** Inflates R.layout.fragment_feed and binds it as FeedsFragmentBinding (the data-binding compiler's static inflate). */
    public static FeedsFragmentBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach set to false and adds the root by hand afterwards, so the
        // parent's layout params apply whichever way attachToParent is set.
        View root = inflater.inflate(com.philips.sleepmapper.root.R.layout.fragment_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A null component is passed, so the binding is built without a DataBindingComponent.
        return new FeedsFragmentBinding(null, root);
    }

    public static final int sDefaultFlags = 0;
}
