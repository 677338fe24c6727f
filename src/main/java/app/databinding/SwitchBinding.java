/*
 * Concrete data binding for a consent row with a title, a link line, a description and an on/off
 * switch, all fed from a ConsentListModel. setViewModel or setVariable stores the model and sets a
 * dirty bit, and executeBindings then copies the model's fields into the views. switchListener
 * writes the switch state back into the model's checked field, giving two-way binding for that one
 * value.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.Switch;
import app.consent.ConsentListModel;

public class SwitchBinding extends SwitchItemBinding {

    public long dirtyFlags;

    public SwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id table, mapBindings finds the five views by the tags the layout gives them;
        // the constructor then clears those tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Label) bindings[1], (Label) bindings[2], (Label) bindings[4],
                (Switch) bindings[3]);
        this.dirtyFlags = -1;

        this.descriptionLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toggle.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; besides rebinding the model's fields, it is the only
            // bit that installs switchListener on the toggle.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ConsentListModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            // 0x1 marks a new model; it triggers the field copy in executeBindings but not the
            // listener setup.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConsentListModel viewModel = this.viewModel;


        boolean viewModelChecked = false;
        java.lang.String viewModelDescription = null;
        Spanned viewModelTitleFromHtml = null;
        java.lang.String viewModelLink = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelChecked = viewModel.checked;
                viewModelDescription = viewModel.description;
                viewModelTitle = viewModel.title;
                viewModelLink = viewModel.link;
            }
            // The title is parsed as HTML so markup in it shows as formatted text; the link goes
            // to subtitleLabel as plain text.
            viewModelTitleFromHtml = Html.fromHtml(viewModelTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionLabel, viewModelDescription);
            TextViewBindingAdapter.setText(this.subtitleLabel, viewModelLink);
            TextViewBindingAdapter.setText(this.titleLabel, viewModelTitleFromHtml);
            CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full refresh, which the constructor's invalidateAll provides, so the
            // listener is set once at creation rather than on every model change.
            CompoundButtonBindingAdapter.setListeners(this.toggle, null, switchListener);
        }

    }

    public androidx.databinding.InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Copies the switch state into the current model directly, setting no dirty bit and
            // requesting no rebind; with no model bound, the new state is not stored.
            boolean switchValue = toggle.isChecked();

            ConsentListModel mViewModel = viewModel;

            if (mViewModel != null) {
                mViewModel.checked = switchValue;
            }

        }
    };

    /** The layout's one variable, viewModel: id 11, the id setViewModel notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        setViewModel((ConsentListModel) variable);
        return true;
    }
}
