/*
 * Binds a FAQ category section: the title from FaqUiModel.categoryTitle and the list's adapter
 * from a FaqQuestionAdapter. Each setter stores its value, sets its own bit (0x1 for the item, 0x2
 * for the adapter), notifies listeners and requests a rebind. invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits, then updates only the view whose mask matches.
 * Neither value is observed, so a change inside the item model shows only after the setter or
 * invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SummaryListBindingImpl extends RecyclerBaseBinding {

    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public SummaryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the label at 1 and the list at 2, all found by tags, so no
        // id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SummaryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.philips.platform.uid.view.widget.Label) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.titleLabel.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setItemModel(@Nullable app.support.model.FaqUiModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The item setter notifies id 11 and the adapter setter notifies id 7.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.faq.FaqQuestionAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /** Variables are set through their own setters (the app calls those): every id is refused here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelCategoryTitle = null;
        app.support.model.FaqUiModel itemModel = this.itemModel;
        app.faq.FaqQuestionAdapter viewModel = this.viewModel;

        // 0x5 is the item bit plus full refresh. For example, setViewModel alone gives 0x2: 0x2 &
        // 0x5 = 0 skips the title, and 0x2 & 0x6 = 2 resets the adapter.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item model leaves the title text null.
                if (itemModel != null) {
                    // read itemModel.categoryTitle
                    itemModelCategoryTitle = itemModel.categoryTitle;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemModelCategoryTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null adapter leaves the list without one. A full refresh sets the adapter again
            // even when it has not changed.
            this.recyclerView.setAdapter(viewModel);
        }
    }
}
