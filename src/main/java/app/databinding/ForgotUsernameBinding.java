/*
 * Two-way binds a username text field to a LiveData string on a view model. Three dirty bits drive
 * executeBindings: 1 when the observed LiveData changes through onFieldChange, 2 when setViewModel
 * replaces the model, and 4 on invalidateAll. Any of the three makes it register the LiveData
 * again as local field 0 and push its current value into the edit text. Only a full invalidation
 * attaches textAttrChanged, which writes the user's edits back into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ForgotUsernameBinding extends ForgotUsernameBindingBase {

    //variables
    public long mDirtyFlags = -1;

    //views indices
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        // Slot 1, the edit text, is not listed by id here, because it is a bound view found
        // through its tag, which the constructor then clears.
        VIEW_INDICES.put(R.id.enterUsernameText, 2);
        VIEW_INDICES.put(R.id.forgot_username_input_layout, 3);
    }

    public ForgotUsernameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDICES));
    }

    private ForgotUsernameBinding(DataBindingComponent bindingComponent, View root, Object[] viewsIndices) {
        // The argument 1 reserves one local observer slot, which the username LiveData takes.
        super(bindingComponent, root, 1, (Label) viewsIndices[2], (ValidationEditText) viewsIndices[1],
                (InputValidationLayout) viewsIndices[3]);

        editText.setTag(null);

        final LinearLayoutCompat layout = (LinearLayoutCompat) viewsIndices[0];
        layout.setTag(null);


        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ForgotUsernameViewModel viewModel = this.viewModel;
        String viewModelUsernameDataGetValue = null;
        LiveData<String> usernameData;

        // Mask 7 covers all three bits. For example, after setViewModel alone the flags are 2: 2 &
        // 7 is nonzero, so the new model's LiveData is registered and read, while 2 & 4 is 0, so
        // the text watcher is left as it is.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                usernameData = viewModel.usernameData;
            } else {
                usernameData = null;
            }

            // Registering a null LiveData drops the earlier observation, so switching to a null
            // model stops updates from the old one.
            updateLiveDataRegistration(0, usernameData);

            if (usernameData != null) {
                viewModelUsernameDataGetValue = usernameData.getValue();
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            // When there is no model or no LiveData, null is passed as the text.
            TextViewBindingAdapter.setText(editText, viewModelUsernameDataGetValue);
        }

        if ((dirtyFlags & 4L) != 0) {
            // The watcher is attached only on a full invalidation, which the constructor triggers,
            // so it is set once and not on every value change.
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, textAttrChanged);
        }

    }

    //to tell if we have pending binding
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean change = false;
        // Only local field 0, the username LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData<String> data = (MutableLiveData<String>) object;
        // Field id 0 means the LiveData's value has changed, so bit 1 is set for the next pass to
        // read it again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            change = true;
        }

        return change;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 23 is the view model's variable id, the one setViewModel notifies.
        if (variableId != 23) {
            return false;
        }
        setViewModel((ForgotUsernameViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ForgotUsernameViewModel forgotUsernameViewModel) {
        viewModel = forgotUsernameViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Bit 2 is set before requestRebind, so the scheduled pass sees it and binds the field
        // again from the new model.
        notifyPropertyChanged(23);
        requestRebind();
    }

    // writes the edited text back into the view model
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String data = TextViewBindingAdapter.getTextString(editText);
            ForgotUsernameViewModel viewModel = ForgotUsernameBinding.this.viewModel;

            boolean modelNotNull = (viewModel != null);
            boolean dataNotNull = modelNotNull ? (viewModel.usernameData != null) : false;

            // With no model or no LiveData the edit is dropped. Otherwise setValue may notify the
            // registration made in executeBindings, which sets bit 1 and leads to a rebind
            // carrying the same text.
            if (dataNotNull) {
                viewModel.usernameData.setValue(data);
            }
        }
    };

}
