/*
 * Abstract base for the feed date header binding. It holds the final label field, the public
 * feedItem read during binding, and the abstract setter that a subclass implements. The static
 * inflate builds the row_item_date_header layout and returns a FeedDateHeaderBinding bound to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.feeds.view.FeedItem;
import com.philips.platform.uid.view.widget.Label;

public abstract class FeedDateHeaderBindingBase extends ViewDataBinding {
    public FeedDateHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Label label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    @NonNull
    public final Label label;

    public abstract void setFeedItem(@Nullable FeedItem.DateHeader feedItem);

    /**
     * Read by the subclass's executeBindings when it writes the date. Setting this field directly
     * marks nothing dirty, unlike setFeedItem.
     */
    public FeedItem.DateHeader feedItem;

    public static final int NO_FLAGS = 0;

    /** Inflates R.layout.row_item_date_header and binds it as FeedDateHeaderBinding (the data-binding compiler's static inflate). */
    public static FeedDateHeaderBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added by hand afterwards.
        // This way the parent's layout params still apply, and the view is inflated even when
        // attachToParent is false.
        View root = inflater.inflate(com.philips.sleepmapper.root.R.layout.row_item_date_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A null component is passed, so the binding is built without a DataBindingComponent.
        return new FeedDateHeaderBinding(null, root);
    }
}
