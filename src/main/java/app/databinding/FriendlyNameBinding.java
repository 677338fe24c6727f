/*
 * Keeps a device's friendly name and its edit text in step in both directions. executeBindings
 * reads the view model's name LiveData into the field and registers it in slot 0, so each later
 * value arrives through onFieldChange, sets bit 0x1 and schedules another pass. The text watcher
 * attached on the first full pass sends each edit back through friendlyNameCallback. setViewModel
 * swaps the source and marks bit 0x2, and all flag access happens under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binds the view model's name LiveData to deviceNameEditText. Dirty bits: 0x1 name, 0x2 viewModel,
 * 0x4 full rebind.
 */
public class FriendlyNameBinding extends DeviceFriendlyNameBinding {

    /**
     * Gives the id-mapped views their slots, which the private constructor casts and hands to the
     * base class by position.
     */
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.includeToolbar, 2);
        indexByViewId.put(R.id.tvCreatePwdLabel, 3);
        indexByViewId.put(R.id.friendly_input_layout, 4);
        indexByViewId.put(R.id.savebutton, 5);
        indexByViewId.put(R.id.deletebutton, 6);
        indexByViewId.put(R.id.progress_circular, 7);
    }

    // Writes the edited name back into the view model (two-way binding).
    public  InverseBindingListener friendlyNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; when the view model or its name LiveData is null,
            // the edit is dropped without error.
            java.lang.String boundValue = TextViewBindingAdapter.getTextString(deviceNameEditText);
            DeviceFriendlyNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    // setValue must run on the main thread, which holds here because text-watcher
                    // callbacks arrive there.
                    viewModelName.setValue(boundValue);
                }
            }
        }
    };

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1;

    @Override
    public void setViewModel(@Nullable DeviceFriendlyNameViewModel viewModel) {
        // Only the reference is stored; the name LiveData is registered during the pass that the
        // rebind request schedules.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public FriendlyNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, deviceNameEditText at 1 as a tagged view, and 2 to 7 from indexByViewId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, indexByViewId));
    }
    private FriendlyNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which the name LiveData takes.
        super(bindingComponent, root, 1
            , (com.philips.platform.uid.view.widget.Button) bindings[6]
            , (com.philips.platform.uid.view.widget.InputValidationLayout) bindings[4]
            , (com.philips.platform.uid.view.widget.ValidationEditText) bindings[1]
            , bindings[2] != null ? ToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (com.philips.platform.uid.view.widget.ProgressBar) bindings[7]
            , (com.philips.platform.uid.view.widget.Button) bindings[5]
            , (com.philips.platform.uid.view.widget.Label) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to locate this view.
        this.deviceNameEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during the pass sets
        // fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxLifecycleMutableLiveDatanameGetValue = null;
        DeviceFriendlyNameViewModel viewModel = mViewModel;
        // A name change, a view-model change or a full pass (0x7) rereads the text; for example,
        // after setViewModel the flags are 0x2, which passes this test but not the 0x4 one, so the
        // watcher is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.name
                LiveData viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                // Points slot 0 at the current LiveData, dropping the observer on any previous
                // one; a null value just removes the old registration.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    androidxLifecycleMutableLiveDatanameGetValue = (java.lang.String) viewModelName.getValue();
                }

                // setText skips the write when the text is unchanged, so echoing back the value
                // the watcher just stored does not loop.
                TextViewBindingAdapter.setText(this.deviceNameEditText, androidxLifecycleMutableLiveDatanameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The watcher is attached only on a full pass, such as the first one after
                // construction, and not on every name update.
                TextViewBindingAdapter.setTextWatcher(this.deviceNameEditText, null, null, null, friendlyNameCallback);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData viewModelName, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-pass bit,
                // which passes both tests in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model has to be set through setViewModel.
        return false;
    }
}
