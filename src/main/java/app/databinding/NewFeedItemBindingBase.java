/*
 * Abstract data-binding base for a feed row. It keeps final references to the row's icon, title,
 * subtitle, date and divider views, plus the bindable FeedsUiModel field that a concrete binding
 * fills through setFeedItem. The static inflate is the entry point: it inflates the row layout,
 * optionally adds it to the parent, and wraps the root in NewFeedItemBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.feeds.view.FeedItem;
import com.philips.platform.uid.view.widget.Label;

public abstract class NewFeedItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final Label titleLabel;

    @NonNull
    public final Label subtitleLabel;

    @NonNull
    public final View divider;

    @NonNull
    public final Label dateLabel;

    @Bindable
    public FeedItem.FeedsUiModel mFeedItem;

    /**
     * Arguments are matched by position, not by name, and their order differs from the field
     * order: dateLabel comes before divider. Swapping two Label arguments still compiles but binds
     * the wrong view.
     */
    public NewFeedItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatImageView iconImage, @NonNull Label titleLabel, @NonNull Label subtitleLabel, @NonNull Label dateLabel, @NonNull View divider, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.dateLabel = dateLabel;
        this.divider = divider;
    }

    public abstract void setFeedItem(@Nullable FeedItem.FeedsUiModel feedItem);

    public static final int sDefaultFlags = 0;

    /** Inflates R.layout.row_item_new_feeds and binds it as NewFeedItemBinding (the data-binding compiler's static inflate). */
    public static NewFeedItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the parent only supplies layout
        // params. When attachToParent is true the view is added explicitly below, which requires a
        // non-null parent.
        View root = inflater.inflate(com.philips.sleepmapper.root.R.layout.row_item_new_feeds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No binding component is passed. The concrete binding is built over the detached or
        // just-added root view.
        return new NewFeedItemBinding(null, root);
    }
}
