/*
 * Binding for a two-button row. It installs one ClickListener, with this binding as its
 * ItemClickCallback, on secondaryButton. onItemClicked launches the block from
 * SubmitClickContinuationKt.submitClick in the view model's viewModelScope on its dispatcher.
 * Dirty bit 1 marks a new view model and bit 2 marks invalidate-all. Only bit 2 leads to attaching
 * the listener, and the constructor's invalidateAll provides that. setVariable accepts only id 23.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forgotusername.SubmitClickContinuationKt;
import app.mask.listeners.ClickListener;
import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

import coroutines.CoroutineLauncher;

public class SubmitCancelButtonBinding extends SubmitCancelButtonBindingBase implements ClickListener.ItemClickCallback {
    /**
     * Only the cancel button id is mapped, to slot 2. It is filled by the static block at the end
     * of the class, which runs at class initialization, before any constructor calls mapBindings.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final android.view.View.OnClickListener clickListener;

    public SubmitCancelButtonBinding(DataBindingComponent component, View view) {
        // 3 slots: the root LinearLayoutCompat at 0 and the two buttons at 1 and 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIndexMap));
    }

    private SubmitCancelButtonBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Button) bindings[2], (Button) bindings[1]);
        // root bindings[0]

        this.secondaryButton.setTag((Object)null);
        ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Created once here so every rebind attaches the same listener instance.
        this.clickListener = new ClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public void setViewModel(ForgotUsernameViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized(this) {
            // executeBindings never tests bit 1, so setting a view model does not touch the views.
            // The click handler reads mViewModel at click time, so a later setViewModel takes
            // effect without a rebind.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 23 is the view model's variable id, the one setViewModel notifies.
        if (variableId != 23) {
            return false;
        }
        // A value that is not a ForgotUsernameViewModel throws ClassCastException here.
        setViewModel((ForgotUsernameViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1 with bit 2, which is the bit that attaches the click
            // listener.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2 leads here, and only invalidateAll sets it, so the listener is attached on
        // the first pass after construction and again after each invalidateAll.
        if ((flags & 2L) != 0L) {
            this.secondaryButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // Copying the field to a local means the null check and the launch use the same reference.
        // A click before any view model is set does nothing.
        ForgotUsernameViewModel viewModel = this.mViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0,
                    SubmitClickContinuationKt.submitClick(viewModel), 2, null);
        }
    }

    static {
        // This is the only id-mapped view. The other slots are found through the layout's binding
        // tags.
        viewIndexMap.put(R.id.btnCancelForgotUsernamePwd, 2);
    }
}
