/*
 * Binds one consent row, a check box and two labels, from a ConsentListModel. setViewModel stores
 * the model, sets flag 0x1, notifies id 11 and requests a rebind. invalidateAll sets flag 0x2.
 * executeBindings takes and clears the flags under the lock and copies checked, title and link
 * into the views when either flag is set. The model's fields are read once per pass and are not
 * observed, so a later change to them only shows after setViewModel or invalidateAll is called
 * again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckBoxItemBindingImpl extends CheckBoxBaseBinding  {

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public CheckBoxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CheckBoxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.philips.platform.uid.view.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.philips.platform.uid.view.widget.Label) bindings[2]
            , (com.philips.platform.uid.view.widget.Label) bindings[3]
            );
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(@Nullable app.consent.ConsentListModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 11, the same id setVariable accepts, so listeners on this binding learn that
        // the model was replaced.
        notifyPropertyChanged(11);
        super.requestRebind();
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
        boolean viewModelChecked = false;
        app.consent.ConsentListModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelLink = null;

        // 0x3 covers the model flag and the full-refresh flag. With a null model the defaults
        // stay, so the box is unchecked and both labels get null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.checked;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.link
                    viewModelLink = viewModel.link;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The box is set only when its state differs from the model. For example, box checked
            // and model false gives !true == false, which is true, so setChecked(false) runs.
            // Equal states skip the call.
            if (!(checkBox.isChecked()) == viewModelChecked) {
            checkBox.setChecked(viewModelChecked);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelTitle);
            // The subtitle shows the model's link string, not a second title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, viewModelLink);
        }
    }

    /** The layout's one variable, viewModel: id 11, the id setViewModel notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((app.consent.ConsentListModel) variable);
        return true;
    }
}
