package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a category title from FaqUiModel to the label, and a FaqQuestionAdapter as the
 * RecyclerView adapter. Each has its own dirty bit.
 */
public class SummaryListBindingImpl extends RecyclerBaseBinding {

    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public SummaryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SummaryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.philips.platform.uid.view.widget.Label) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.tvLabel.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        q();
    }

    @Override
    public void q() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        G();
    }

    @Override
    public boolean n() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItemModel(@Nullable app.support.model.FaqUiModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Marks only 0x1, so the following pass rewrites the label but not the adapter.
        h(11);
        super.G();
    }

    @Override
    public void setViewModel(@Nullable app.faq.FaqQuestionAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        h(7);
        super.G();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelCategoryTitle = null;
        app.support.model.FaqUiModel itemModel = mItemModel;
        app.faq.FaqQuestionAdapter viewModel = mViewModel;

        // Mask 0x5 covers a new item model (0x1) or a full refresh (0x4). A changed adapter alone
        // (0x2) leaves the label untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemModel != null) {
                    // read itemModel.categoryTitle
                    itemModelCategoryTitle = itemModel.categoryTitle;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemModelCategoryTitle);
        }
        // Mask 0x6 covers a new adapter (0x2) or a full refresh. For example, flags 0x1 alone skip
        // setAdapter.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model sets a null adapter on the list.
            this.recyclerView.setAdapter(viewModel);
        }
    }
}
