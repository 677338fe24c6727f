/*
 * Binds a device rename screen from two sources. A SelroFenUiModel gives the icon, title and
 * description, and the name LiveData of a DeviceFriendlyNameViewModel fills the text field. Each
 * source has a dirty bit: 0x1 for the name LiveData, 0x2 for the device model, 0x4 for the
 * friendly-name view model and 0x8 for a full refresh. Setters and change callbacks set bits and
 * request a rebind. executeBindings snapshots and clears the bits under the lock, then updates
 * only the views whose mask meets them. Text typed into the field flows back through
 * nameInputListener into the same LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.sleepmapper.root.R;

/**
 * Binds a device's image, title and description from SelroFenUiModel. It also binds the name
 * field both ways with DeviceFriendlyNameViewModel.name.
 */
public class FriendlyNameBindingImpl extends DeviceFriendlyNameBaseBinding  {

    /**
     * Ids give slots 5 to 10. Slots 1 to 4 come from the layout's binding tags and slot 0 is the
     * root, giving 11 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_toolbar_generic_id, 5);
        sViewsWithIds.put(R.id.scrollFriendlyName, 6);
        sViewsWithIds.put(R.id.tvRenameDeviceLabel, 7);
        sViewsWithIds.put(R.id.enter_device_name_input_layout, 8);
        sViewsWithIds.put(R.id.doneButton, 9);
        sViewsWithIds.put(R.id.progress_circular, 10);
    }
    // Writes the edited text of nameInput back into friendlyNameViewModel.name
    public androidx.databinding.InverseBindingListener nameInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String each time it changes.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // friendlyNameViewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // friendlyNameViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // friendlyNameViewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // friendlyNameViewModel
            com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel viewModel = friendlyNameViewModel;



            // If the view model or its name LiveData is null, the typed text is dropped and
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting the value notifies the LiveData's observers. This includes this
                    // binding's registration in slot 0, which sets bit 0x1 and schedules a rebind
                    // of the field.
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): friendlyNameViewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): friendlyNameViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
    public FriendlyNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FriendlyNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the name LiveData and slot 1 is the
        // SelroFenUiModel.
        super(bindingComponent, root, 2
            , (com.philips.platform.uid.view.widget.Button) bindings[9]
            , (com.philips.platform.uid.view.widget.ValidationEditText) bindings[4]
            , (com.philips.platform.uid.view.widget.InputValidationLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.philips.platform.uid.view.widget.Label) bindings[2]
            , (com.philips.platform.uid.view.widget.Label) bindings[1]
            , bindings[5] != null ? ToolbarBinding.bind((View) bindings[5]) : null
            , (com.philips.platform.uid.view.widget.ProgressBar) bindings[10]
            , (android.widget.ScrollView) bindings[6]
            , (com.philips.platform.uid.view.widget.Label) bindings[7]
            );
        this.nameInput.setTag(null);
        this.iconView.setTag(null);
        this.titleLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable therapy.SelroFenUiModel ViewModel) {
        // Observes the model in slot 1, replacing any earlier model there, so its property changes
        // reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies id 20 for the device model; the friendly-name setter below notifies id 23.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setFriendlyNameViewModel(@Nullable com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel FriendlyNameViewModel) {
        // This model is not registered itself. Only its name LiveData is observed, and that
        // registration is set up in executeBindings().
        this.friendlyNameViewModel = FriendlyNameViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registration calls: 0 is the name LiveData and 1 is the
        // device model. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFriendlyNameViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((therapy.SelroFenUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFriendlyNameViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> FriendlyNameViewModelName, int fieldId) {
        // Only fieldId 0 is handled. It marks bit 0x1 and returns true so that a rebind follows;
        // other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(therapy.SelroFenUiModel ViewModel, int fieldId) {
        // Same rule for the device model: fieldId 0 marks bit 0x2, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        android.graphics.drawable.Drawable viewModelImageDrawable = null;
        java.lang.String friendlyNameViewModelNameGetValue = null;
        therapy.SelroFenUiModel viewModel = this.viewModel;
        com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel friendlyNameViewModel = this.friendlyNameViewModel;
        androidx.lifecycle.MutableLiveData friendlyNameViewModelName = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;

        // 0xa is the model bit 0x2 plus the full-refresh bit 0x8. A name change alone (0x1) gives
        // 0x1 & 0xa = 0, so the model is not read again.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageDrawable
                    viewModelImageDrawable = viewModel.imageDrawable;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
        }
        // 0xd is 0x1 | 0x4 | 0x8. After setFriendlyNameViewModel the flags are 0x4, and 0x4 & 0xd
        // = 4, so the name is re-read. Since 0x4 & 0xa = 0, the icon and labels are left
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {



                // read friendlyNameViewModel.name
                friendlyNameViewModelName = friendlyNameViewModel != null ? friendlyNameViewModel.name : null;
                // Registering on each pass moves observation to whichever name LiveData is
                // current, so one from a replaced view model stops updating the field.
                updateLiveDataRegistration(0, friendlyNameViewModelName);


                if (friendlyNameViewModelName != null) {
                    // read friendlyNameViewModel.name's current value
                    friendlyNameViewModelNameGetValue = (java.lang.String) friendlyNameViewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, no LiveData or a null value, the field gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, friendlyNameViewModelNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The text watcher is attached only on a full refresh (0x8). That happens once after
            // invalidateAll, not on every name or model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.iconView.setImageDrawable(viewModelImageDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, viewModelDescription);
        }
    }

    /**
     * Returns false for every id. Values come in only through setViewModel and
     * setFriendlyNameViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
