/*
 * Binds the screen for entering a Dsn value to an AddDeviceViewModel and a SelroFenUiModel. The
 * text field is bound both ways to the view model's messageData LiveData: new LiveData values are
 * pushed into the field, and edits flow back through emailInverseBinding. Setters and change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then updates only the views whose bits are set. A click
 * on the submit button reaches onItemClicked, which starts a SubmitDsnAction for the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.adddevice.coroutine.SubmitDsnAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;
import coroutines.CoroutineLauncher;
import app.mask.listeners.ClickListener;
import therapy.SelroFenUiModel;
import androidx.lifecycle.ViewModelKt;

public class EnterDsnBinding
        extends EnterDsnBindingBase
        implements app.mask.listeners.ClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 included passwordInput changed, 0x2 messageData changed, 0x4 uiState set or
     * changed, 0x8 viewModel set, 0x10 full rebind. The starting -1 is replaced by invalidateAll
     * in the constructor.
     */
    public long dirtyFlags = -1L;

    /**
     * Runs when the user edits emailField and copies its text into viewModel.messageData. If the
     * view model or its LiveData is null, the edit is dropped.
     */
    public InverseBindingListener emailInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailField);

            AddDeviceViewModel viewModel = EnterDsnBinding.this.viewModel;


            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<String> viewModelMessageData = viewModel.messageData;


                boolean viewModelMessageDataJavaLangObjectNull = (viewModelMessageData) != (null);
                if (viewModelMessageDataJavaLangObjectNull) {


                    viewModelMessageData.setValue(callbackArg_0);
                }
            }
        }
    };

    static {
        // Sized for the ten slots that mapBindings fills. Slot 1, the inner ConstraintLayout,
        // holds the include whose binding lands in slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(1, new String[]{"include_enter_dsn_description"}, new int[]{5},
                new int[]{R.layout.include_enter_dsn_description});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lyt_toolbar_generic_id, 4);
        VIEW_IDS.put(R.id.scrollVwPwd, 6);
        VIEW_IDS.put(R.id.label_enter_dsn, 7);
        VIEW_IDS.put(R.id.enter_dsn_input_layout, 8);
        VIEW_IDS.put(R.id.progress_circular, 9);
    }


    public EnterDsnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private EnterDsnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids, 0 to 2, that onFieldChange handles. The toolbar
        // slot is wrapped with ToolbarBinding.bind only when that view exists; otherwise null is
        // passed.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (ValidationEditText) bindings[2]
                , (InputValidationLayout) bindings[8]
                , (AbstractImageLabelBinding) bindings[5]
                , (Label) bindings[7]
                , (bindings[4]) != (null) ? ToolbarBinding.bind((View) bindings[4]) : null,
                (ProgressBar) bindings[9]
                , (ScrollView) bindings[6]

        );
        submitButton.setTag(null);
        emailField.setTag(null);
        // Lets changes in the included layout reach onFieldChange as local field 0.
        setContainedBinding(this.passwordInput);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Stores this binding on the root so later lookups from the view return it instead of
        // binding again.
        root.setTag(com.philips.sleepmapper.root.R.id.dataBinding, this);
        // The 1 comes back to onItemClicked as index. The listener is set on the submit button
        // during the first full executeBindings.
        clickListener = new ClickListener(this, 1);
        // Marks everything dirty so the first pass binds all views and installs the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != (0)) {
                return true;
            }
        }
        if (passwordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int index, View view) {

        // Reads the field once, so a concurrent setViewModel cannot swap it mid-call. With no view
        // model, the click does nothing.
        AddDeviceViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.connectionManager
                    , 0, new SubmitDsnAction(viewModel, null), 2, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 0x10 remains. Every mask in executeBindings
            // includes 0x10, so all updates still run.
            dirtyFlags = 0x10L;
        }
        passwordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 is the included layout, 1 is messageData (via
        // updateLiveDataRegistration), and 2 is uiState (via setState). Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangePasswordInput((AbstractImageLabelBinding) object, fieldId);
            case 1:
                return onChangeViewModelMessageData((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeUiState((SelroFenUiModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePasswordInput(AbstractImageLabelBinding PasswordInput, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and leaves the flags
        // as they were.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageData(MutableLiveData<String> ViewModelMessageData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiState(SelroFenUiModel UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        passwordInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelroFenUiModel uiState = this.uiState;

        AddDeviceViewModel viewModel = this.viewModel;
        java.lang.String viewModelMessageDataGet = null;

        // 0x1a covers messageData, viewModel or a full rebind. For example, after setViewModel the
        // flags are 0x8; 0x8 & 0x1a is nonzero, so the LiveData is re-registered and the text
        // reset. Meanwhile 0x8 & 0x14 = 0, so uiState is not pushed.
        if ((dirtyFlags & 0x1aL) != 0) {


            MutableLiveData<String> viewModelMessageData = null;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMessageData = viewModel.messageData;
            }

            // Registering under id 1 moves observation to the current LiveData, or to none when it
            // is null, so later values arrive through onFieldChange case 1.
            updateLiveDataRegistration(1, viewModelMessageData);

            if (viewModelMessageData != null) {
                viewModelMessageDataGet = viewModelMessageData.getValue();
            }
        }

        // Only invalidateAll sets bit 0x10, so the click listener and text watcher are installed
        // on a full rebind, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {


            this.submitButton.setOnClickListener(this.clickListener);

            TextViewBindingAdapter.setTextWatcher(emailField, null,
                    null,
                    null, this.emailInverseBinding);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.emailField, viewModelMessageDataGet
            );
        }

        if ((dirtyFlags & 0x14L) != 0) {

            this.passwordInput.setUiState(uiState);
        }

        // Runs the included layout's pending updates after this binding's own.
        executeBindingsOn(passwordInput);
    }

    @Override
    public void setState(SelroFenUiModel state) {
        // Registers the model under local id 2, so its changes set bit 0x4 through
        // onChangeUiState.
        updateRegistration(2, state);
        this.uiState = state;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AddDeviceViewModel viewModel) {
        // Nothing is registered here. messageData is registered on the next executeBindings,
        // because bit 0x8 falls within mask 0x1a.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
