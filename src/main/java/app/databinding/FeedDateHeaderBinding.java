/*
 * Binds a feed date header row, whose one label shows the date of a FeedItem.DateHeader.
 * setFeedItem stores the item, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, then writes the date to the label
 * when either bit is set. setVariable refuses every id, so setFeedItem is the only way to supply
 * the item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.philips.dreammapper.feeds.view.FeedItem;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FeedDateHeaderBinding extends FeedDateHeaderBindingBase {

    // variables
    public long mDirtyFlags = -1;

    //constructor
    public FeedDateHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // Both maps are null, so mapBindings finds the two views only by their binding tags: slot
        // 0 is the root layout and slot 1 the label.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private FeedDateHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] viewsIndices) {
        super(dataBindingComponent, view, 0, (Label) viewsIndices[1]);

        // The binding tags on the label and root are cleared once the views are found.
        label.setTag(null);

        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) viewsIndices[0];
        mboundView0.setTag(null);


        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock, so a change made during the
        // view update sets fresh bits and a later pass picks it up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String feedItemDate = null;
        FeedItem.DateHeader feedItem = this.feedItem;

        // Mask 3 covers bit 1 from setFeedItem and bit 2 from invalidateAll. For example, after
        // the constructor the flags are 2, 2 & 3 is nonzero, and the label gets the item's date,
        // or null when no item is set.
        if ((dirtyFlags & 3L) != 0 && feedItem != null) {
            feedItemDate = feedItem.date;
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(label, feedItemDate);
        }


    }

    @Override
    public void setFeedItem(FeedItem.DateHeader viewModel) {
        // The item is stored before the flag is set, so the rebind requested below reads the new
        // value.
        feedItem = viewModel;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    //override from ViewDataBinding
    // to tell if we have pending binding
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 2, which executeBindings' mask 3 still selects, so the label
            // is rewritten on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
