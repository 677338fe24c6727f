/*
 * Connects the change-phone layout to its view model. The phone field shows the view model's
 * errorMessage LiveData, edits to the field are written back into that LiveData, and the submit
 * button starts the view model's change-phone coroutine. Changes are kept as bits in dirtyFlags: 1
 * for a LiveData change, 2 for a new view model and 4 for first-bind setup. Setters and observers
 * OR in bits and request a rebind; executeBindings then takes and clears them in one step and
 * updates only the views those bits affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.changephone.ChangePhoneClickCoroutineKt;
import coroutines.CoroutineLauncher;
import app.mask.listeners.ClickListener;
import androidx.lifecycle.ViewModelKt;

public class ChangePhoneNumberBinding extends ChangePhoneBinding implements ClickListener.ItemClickCallback {

    /**
     * Puts the views that are not tagged for binding into slots 3 to 6 of the bindings array.
     * Slots 0 to 2 hold the tagged root, phone field and submit button.
     */
    public static final SparseIntArray viewIdMap;
    public final View.OnClickListener clickListener;
    /**
     * Two-way binding: after each text change it copies the field's text into
     * viewModel.errorMessage. It does nothing while no view model or no LiveData is set.
     */
    public InverseBindingListener phoneInputListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.change_phone_header, 3);
        sparseIntArray.put(R.id.change_phone_label, 4);
        sparseIntArray.put(R.id.invalid_change_phone, 5);
        sparseIntArray.put(R.id.progress_circular, 6);
    }

    public ChangePhoneNumberBinding(DataBindingComponent component, View root) {
        // Seven slots: the three tagged views plus the four ids in viewIdMap.
        this(component, root, mapBindings(component, root, 7, null, viewIdMap));
    }

    private ChangePhoneNumberBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // localFieldCount is 1 because the only observed field is errorMessage, at local id 0. The
        // header include is parsed as a ToolbarBinding only if its view was found; otherwise it is
        // null.
        super(bindingComponent, root, 1, (Button) bindings[2], (ConstraintLayout) bindings[0],
                (ValidationEditText) bindings[1], bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null, (Label) bindings[4], (InputValidationLayout) bindings[5],
                (ProgressBar) bindings[6]);
        this.phoneInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String phoneInputCharSequence = TextViewBindingAdapter.getTextString(phoneInput);
                // check if this expression variable is there and the expression variable has field to be set
                if ((viewModel != null) && (viewModel.errorMessage != null)) {
                    // set the value to the field
                    viewModel.errorMessage.setValue((phoneInputCharSequence));
                }
            }
        };
        // Every bit starts set, until invalidateAll below replaces the value with 4.
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.phoneInput.setTag(null);
        // Lets the binding be looked up again later from the root view.
        root.setTag(R.id.dataBinding, this);
        // Handles clicks on the submit button. Its source id 1 is not read by onItemClicked.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String errorMessageObservableString = null;
        // The flags are read and cleared together under the lock. A change flagged on another
        // thread during a bind then stays in the field for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChangePhoneNumberViewModel viewModel = this.viewModel;

        // Mask 7 covers all three bits, so any change re-reads the LiveData. Example: after
        // setViewModel the flags are 2. Since 2 & 7 is nonzero, the new model's errorMessage
        // replaces the old registration. Since 2 & 4 is 0, the listeners are not attached again.
        if ((dirtyFlags & 7) != 0) {
            LiveData<String> errorMessage = null;
            if (viewModel != null) {
                errorMessage = viewModel.errorMessage;
            }
            // Registering under local id 0 moves observation to the current LiveData and drops any
            // earlier one; passing null only unregisters.
            updateLiveDataRegistration(0, errorMessage);
            if (errorMessage != null) {
                errorMessageObservableString = errorMessage.getValue();
            }
        }
        // Runs only on a full invalidation, so the listeners are attached once and not on every
        // data change.
        if ((dirtyFlags & 4) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneInputListener);

        }
        if ((dirtyFlags & 7) != 0) {
            // The adapter leaves the field alone when its text already matches. This keeps the
            // write-back from phoneInputListener from looping.
            TextViewBindingAdapter.setText(this.phoneInput, errorMessageObservableString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, so the constructor's -1 becomes 4. Only bit
            // 4 is then set, yet executeBindings still runs every step because 4 lies inside mask
            // 7.
            this.dirtyFlags = (4);
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the errorMessage LiveData registered in executeBindings; any other
                // id returns false.
                return onChangeObservableErrorMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservableErrorMessage(MutableLiveData<String> b, int fieldId) {
        // Field id 0 means the whole value changed. Returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChangePhoneNumberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next bind re-register errorMessage and read it from the new model.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        ChangePhoneNumberViewModel viewModel = this.viewModel;
        // Clicks before a view model is set do nothing. Otherwise the coroutine runs in the view
        // model's scope on its ioDispatcher, so it is cancelled when the view model is cleared.
        if ((viewModel != null))
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0,
                    (scope, continuation) -> ChangePhoneClickCoroutineKt.changePhoneClickCoroutine(viewModel, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 2, null);
    }

    /** The layout's one variable, viewModel: id 25, the id setViewModel notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 25) {
            return false;
        }
        setViewModel((ChangePhoneNumberViewModel) variable);
        return true;
    }
}
