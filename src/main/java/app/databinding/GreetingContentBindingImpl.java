/*
 * Binds a greeting card from a GreetingUiModel and passes the same model to an included
 * three-button layout. setVariable accepts only id 20 and sets bit 0x2. invalidateAll sets 0x4 and
 * also invalidates the included binding. A change reported by that included binding sets 0x1.
 * executeBindings updates the icon's visibility and the two labels when the model or full-refresh
 * bit is set. It then always runs the included binding's pending work, so the buttons are rebound
 * in the same pass as the card.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.philips.sleepmapper.root.R;

public class GreetingContentBindingImpl extends InsightCardBaseBinding  {

    /**
     * The layout in slot 1 includes include_greeting_buttons, whose binding lands in slot 5. That
     * makes 6 slots, with no id table because every view is found by its tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"include_greeting_buttons"},
            new int[] {5}, new int[] {R.layout.include_greeting_buttons});
    }
    /* flag mapping
        flag 0 (0x1L): nexContentSection
        flag 1 (0x2L): dataModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public GreetingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private GreetingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because slot 0 is kept for contentSection, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.philips.platform.uid.view.widget.Label) bindings[4]
            , (com.philips.platform.uid.view.widget.Label) bindings[3]
            , (app.databinding.ThreeButtonBinding) bindings[5]
            );
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        // Registers the included binding with this one, so a rebind the child requests goes
        // through this card.
        setContainedBinding(this.contentSection);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full refresh reach the buttons too.
        // hasPendingBindings likewise reports the child's pending work.
        contentSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id returns false and leaves dataModel
        // unchanged.
        if (20 == variableId) {
            this.dataModel = (app.greeting.ui.GreetingUiModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNexContentSection((app.databinding.ThreeButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNexContentSection(app.databinding.ThreeButtonBinding NexContentSection, int fieldId) {
        // Field id 0 of the child sets bit 0x1. That bit is not in the 0x6 mask, so on its own it
        // changes none of this card's views; the child rebinds through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataModelMessage = null;
        int dataModelTypeIsEmptyIvIconAndroidViewVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String dataModelType = null;
        boolean dataModelTypeIsEmpty = false;
        java.lang.String dataModelHeader = null;
        app.greeting.ui.GreetingUiModel dataModel = this.dataModel;

        // 0x6 is the model bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dataModel != null) {
                    // read dataModel.type
                    dataModelType = dataModel.type;
                    // read dataModel.message
                    dataModelMessage = dataModel.message;
                    // read dataModel.header
                    dataModelHeader = dataModel.header;
                }


                // A null type leaves isEmpty false. So type "" hides the icon (GONE), while a null
                // type, any non-empty type or a null model keeps it VISIBLE.
                if (dataModelType != null) {
                    // read dataModel.type.isEmpty()
                    dataModelTypeIsEmpty = dataModelType.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataModelTypeIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read dataModel.type.isEmpty() ? View.GONE : View.VISIBLE
                dataModelTypeIsEmptyIvIconAndroidViewVisibilityViewGONEViewVISIBLE = ((dataModelTypeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title shows the model's message and the subtitle shows its header.
            this.imageView.setVisibility(dataModelTypeIsEmptyIvIconAndroidViewVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, dataModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, dataModelHeader);
            // The child gets the whole model as its presenter, including null when no model is
            // set.
            this.contentSection.setPresenter(dataModel);
        }
        // Runs outside the mask check, so the buttons rebind whenever they have pending work, even
        // if this card's own flags were clear.
        executeBindingsOn(contentSection);
    }
}
