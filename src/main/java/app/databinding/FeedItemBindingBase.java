package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.feeds.view.FeedItem;
import com.philips.platform.uid.view.widget.Label;

/**
 * Base for a feed row that shows a date header in a single label.
 */
public abstract class FeedItemBindingBase extends ViewDataBinding {
    public FeedItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Label label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    @NonNull
    public final Label label;

    public abstract void setFeedItem(@Nullable FeedItem.DateHeader feedItem);

    /**
     * Stays null until set; setFeedItem is left to subclasses.
     */
    public FeedItem.DateHeader feedItem;

    public static final int NO_FLAGS = 0;
}
