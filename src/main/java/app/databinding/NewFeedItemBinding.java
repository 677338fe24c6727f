/*
 * Binds one feed card to a FeedsUiModel. setFeedItem stores the model and marks bit 0x1, and
 * invalidateAll marks 0x2. On either bit, executeBindings reads the model's texts, navigation
 * flag, colour and icon resources, resolves the resources through the root view's context, and
 * writes them into the icon, three labels and divider. No LiveData or observable field is
 * registered, so the card refreshes only when a new model is set or everything is invalidated.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.philips.sleepmapper.root.R;

import com.philips.dreammapper.feeds.view.FeedItem;

public class NewFeedItemBinding extends NewFeedItemBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the divider line is found by id, in slot 6; slots 0 to 5 come from the layout's
        // binding tags, with slot 0 being the MaterialCardView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_line, 6);
    }

    public NewFeedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private NewFeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.philips.platform.uid.view.widget.Label) bindings[5]
            , (com.philips.platform.uid.view.widget.Label) bindings[4]
            , (com.philips.platform.uid.view.widget.Label) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the layout-processing tags on the bound views; setRootTag then attaches this
        // binding to the root.
        this.iconImage.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.dateLabel.setTag(null);
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and discards any other bits; 0x2 alone satisfies the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local-field count is 0, so no observed field ever reports a change here.
        return false;
    }

    @Override
    public void setFeedItem(@Nullable com.philips.dreammapper.feeds.view.FeedItem.FeedsUiModel FeedItem) {
        // The model is not registered for observation; later changes inside it reach the views
        // only through another setFeedItem or invalidateAll.
        this.mFeedItem = FeedItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedItem.FeedsUiModel feedItem = mFeedItem;
        java.lang.String feedItemTitle = null;
        int feedItemHasNavigationViewVISIBLEViewGONE = 0;
        java.lang.String feedItemDate = null;
        int feedItemColor = 0;
        java.lang.String feedItemDescription = null;
        Drawable feedItemDrawableDrawableFromResourceFeedItemDrawableResource = null;

        // With a null feedItem the defaults stand: no icon background, title label GONE, null
        // texts and colour 0, which makes the divider and the date text transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean feedItemHasNavigation = false;
                int feedItemItemColor = 0;
                int feedItemDrawableResource = 0;

                if (feedItem != null) {
                    // read feedItem.title
                    feedItemTitle = feedItem.title;
                    // read feedItem.hasNavigation
                    feedItemHasNavigation = feedItem.hasNavigation();
                    // read feedItem.date
                    feedItemDate = feedItem.timestamp;
                    // read feedItem.itemColor
                    feedItemItemColor = feedItem.itemColor;
                    // read feedItem.description
                    feedItemDescription = feedItem.description;
                    // read feedItem.drawableResource
                    feedItemDrawableResource = feedItem.drawableResource;
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(feedItemHasNavigation) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // For a non-null feedItem, drawableResource and itemColor go through
                // Context.getDrawable and getColor, so each must be a valid resource id here.
                feedItemDrawableDrawableFromResourceFeedItemDrawableResource = (feedItem != null) ? getRoot().getContext().getDrawable(feedItemDrawableResource) : null;
                // read feedItem.hasNavigation ? View.VISIBLE : View.GONE
                feedItemHasNavigationViewVISIBLEViewGONE = ((feedItemHasNavigation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                feedItemColor = (feedItem != null) ? getRoot().getContext().getColor(feedItemItemColor) : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconImage.setBackground(feedItemDrawableDrawableFromResourceFeedItemDrawableResource);
            // For example, hasNavigation() true gives View.VISIBLE; false, or no feedItem, gives
            // View.GONE, which also removes the label from layout.
            this.titleLabel.setVisibility(feedItemHasNavigationViewVISIBLEViewGONE);
            // As written, titleLabel shows the model's description and subtitleLabel shows its
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, feedItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, feedItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, feedItemDate);
            this.dateLabel.setTextColor(feedItemColor);
            // A new ColorDrawable is built on every pass that touches the item, using the same
            // resolved colour as the date text.
            this.divider.setBackground(new ColorDrawable(feedItemColor));
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2 before the first
     * pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; the feed item is set only through setFeedItem.
        return false;
    }
}
