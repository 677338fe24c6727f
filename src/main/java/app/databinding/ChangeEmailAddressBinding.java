/*
 * Two-way data binding for the change-email screen. The email field and the view model's email
 * LiveData feed each other: executeBindings writes the LiveData value into the field, and
 * emailWatcher copies user edits back into the LiveData. The save button launches the change-email
 * coroutine on the view model's scope. Dirty bits record what changed: 1 for the email LiveData's
 * value, 2 for a new view model and 4 for a full invalidation. executeBindings takes and clears
 * these bits under the lock before it touches any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.changeemail.ChangeEmailClickCoroutineKt;
import com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;
import coroutines.CoroutineLauncher;
import app.mask.listeners.ClickListener;
import androidx.lifecycle.ViewModelKt;

public class ChangeEmailAddressBinding extends ChangeEmailAddressBindingBase implements ClickListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    public androidx.databinding.InverseBindingListener emailWatcher;
    public long dirtyFlags;

    static {
        // Only slots 3 to 6 are listed by id. Slots 0 to 2 hold the container, the email input and
        // the save button, which the constructor casts from the same array.
        SparseIntArray iViewsWithIds = new SparseIntArray();
        sViewsWithIds = iViewsWithIds;
        iViewsWithIds.put(R.id.change_email_header, 3);
        iViewsWithIds.put(R.id.change_email_label, 4);
        iViewsWithIds.put(R.id.invalid_change_email, 5);
        iViewsWithIds.put(R.id.progress_circular, 6);
    }

    public ChangeEmailAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChangeEmailAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[2], (ConstraintLayout) bindings[0],
                (ValidationEditText) bindings[1],
                bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null, (Label) bindings[4],
                (InputValidationLayout) bindings[5], (ProgressBar) bindings[6]);
        // Runs on each text change. It copies the field's text into viewModel.email and does
        // nothing while there is no view model or email LiveData.
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                String emailInputString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ChangeEmailAddressBinding.this.emailInput);
                ChangeEmailViewModel viewModel = ChangeEmailAddressBinding.this.viewModel;

                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> email = viewModel.email;

                    if (email != null) {
                        email.setValue(emailInputString);
                    }
                }
            }
        };
        // A value of -1 sets every bit, but invalidateAll below replaces it with 4, the
        // full-invalidation bit.
        this.dirtyFlags = -1;
        this.saveButton.setTag(null);
        this.container.setTag(null);
        this.emailInput.setTag(null);
        this.setRootTag(root);
        // Made once and reused on each full rebind; save-button clicks come back to this binding's
        // onItemClicked.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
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
            // Bit 4 alone passes both checks in executeBindings, because 4 & 7 and 4 & 4 are both
            // nonzero. So the listener, the watcher and the text are all set.
            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the email LiveData that executeBindings registers with
            // updateLiveDataRegistration(0, ...).
            case 0:
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<String> ViewModelEmail, int fieldId) {
        // Field id 0 means the LiveData's value changed. Setting bit 1 makes the next pass reread
        // the email, and returning true asks for that pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChangeEmailViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            // Bit 2 makes the next pass look up the new view model's email LiveData and move the
            // registration to it.
            dirtyFlags |= 0x2L;

        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set during this pass wait for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeEmailViewModel viewModel = this.viewModel;


        androidx.lifecycle.MutableLiveData<String> viewModelEmail = null;

        String viewModelEmailGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelEmail = viewModel.email;
            }
            // When there is no view model, registering null drops any observer left on a previous
            // view model's LiveData.
            updateLiveDataRegistration(0, viewModelEmail);

            if (viewModelEmail != null) {
                viewModelEmailGetValue = viewModelEmail.getValue();
            }
        }

        // The click listener and the watcher never change after construction, so they are set only
        // on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(this.clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailWatcher);
        }
        // Any of the three bits rewrites the field. The text is null when there is no view model
        // or no value yet.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGetValue);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // The view model is read once, so every use in this click sees the same one. A click with
        // no view model does nothing.
        ChangeEmailViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            // The coroutine is launched in the view model's scope, so it is tied to the view
            // model's lifetime rather than to this binding.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.validateEmailUseCase, 0,
                    (scope, continuation) -> ChangeEmailClickCoroutineKt.changeEmailClickCoroutine(viewModel, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 2, null);
        }
    }

    /** The layout's one variable, viewModel: id 25, the id setViewModel notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 25) {
            return false;
        }
        setViewModel((ChangeEmailViewModel) variable);
        return true;
    }
}
