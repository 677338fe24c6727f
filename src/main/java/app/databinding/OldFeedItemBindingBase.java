/*
 * Abstract base for the old feed row binding. It holds four view references and the nullable view
 * model that the concrete binding reads during executeBindings. The static inflate inflates the
 * row layout detached, adds it to the parent on request, and returns an OldFeedItemBinding whose
 * constructor maps the views and schedules the first rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.feeds.view.FeedItem.FeedsUiModel;
import com.philips.platform.uid.view.widget.Label;

public abstract class OldFeedItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final Label titleLabel;

    @NonNull
    public final Label subtitleLabel;

    @NonNull
    public final Label dateLabel;

    /**
     * Written by setViewModel without locking, then read once at the start of each executeBindings
     * pass.
     */
    @Nullable
    public FeedsUiModel viewModel;

    public OldFeedItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, Label titleLabel, Label subtitleLabel, Label dateLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.dateLabel = dateLabel;
    }

    /**
     * Accepts null; the concrete binding then clears the labels and hides the icon and title.
     */
    public abstract void setViewModel(@Nullable FeedsUiModel viewModel);

    /** Inflates R.layout.row_item_old_feeds and binds it as OldFeedItemBinding (the data-binding compiler's static inflate). */
    public static OldFeedItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the view is attached below only when asked. A null
        // parent is allowed only when attachToParent is false.
        View root = inflater.inflate(com.philips.sleepmapper.root.R.layout.row_item_old_feeds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OldFeedItemBinding(null, root);
    }
}
