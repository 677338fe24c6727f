/*
 * Screen that asks for the password before the account is deleted. The constructor wires a lazy
 * AccountViewModel through FragmentProvider, OwnerProvider and the store, extras and factory
 * providers. onCreateView inflates the data-binding layout and stores it in binding. onViewCreated
 * then sets up the toolbar, the password watcher and the button handlers, and subscribes observers
 * to the view model's LiveData. getBinding works only after onCreateView has assigned the binding,
 * and getViewModel builds the view model on its first call.
 */
package com.philips.dreammapper.account.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding.PasswordInputBindingBase;

import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.ClickListener;

import account.DeleteButtonStateObserver;
import account.DeleteFailureDialogHandler;
import account.DeleteFailureMessageObserver;
import account.DeleteProgressObserver;
import account.DeleteSuccessDialogHandler;

import com.philips.dreammapper.account.viewmodel.AccountViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

public final class DeleteAccountConfirmFragment extends Hilt_DeleteAccountConfirmFragment {
    public static final int DEFAULT_FLAG = 0;
    public PasswordInputBindingBase binding;

    public final Lazy viewModelDelegate;

    /**
     * The fragment is its own ViewModelStoreOwner: FragmentProvider returns this, OwnerProvider
     * casts it, and ownerDelegate caches that cast on first read. The store, extras and factory
     * providers all share ownerDelegate, so the owner is resolved once.
     */
    public DeleteAccountConfirmFragment() {
        Fragment fragment = this;
        Function0 ownerProducer = new FragmentProvider(fragment);
        // LazyThreadSafetyMode.NONE skips synchronization, so ownerDelegate must only be read from
        // one thread, such as the main thread the fragment callbacks run on.
        final Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        // Nothing is created yet; the AccountViewModel is fetched or built from the store, extras
        // and factory the first time viewModelDelegate.getValue runs.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(AccountViewModel.class), new ViewModelStoreProvider(ownerDelegate), new CreationExtrasProvider(null, ownerDelegate), new FactoryProvider(fragment, ownerDelegate));
    }

    public final PasswordInputBindingBase getBinding() {
        PasswordInputBindingBase current = this.binding;
        // Reading before onCreateView has assigned binding throws
        // UninitializedPropertyAccessException naming "binding" instead of returning null.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    public final AccountViewModel getViewModel() {
        return (AccountViewModel)this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int noId = PasswordInputBindingBase.NO_ID;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        PasswordInputBindingBase inflated = (PasswordInputBindingBase)DataBindingUtil.inflate(inflater, com.philips.sleepmapper.root.R.layout.fragment_delete_account_confirm, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater,container,false)");
        this.binding = inflated;
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getAdobeAnalyticsInterface().trackScreen("Delete Account Screen");
        TextView title = this.getBinding().includedValidation.tvTitleToolbar;
        Context context = this.getContext();
        // With no context the title is set to null rather than to the DELETE_ACCOUNT string.
        title.setText(context != null ? context.getString(com.philips.sleepmapper.root.R.string.DELETE_ACCOUNT) : null);
        this.getBinding().includedValidation.btnNavigationBack.setOnClickListener(new ClickListener(this, 2));
        TextView passwordField = this.getBinding().passwordInput;
        Intrinsics.checkNotNullExpressionValue(passwordField, "binding.fieldPassword");
        passwordField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The cancel button is enabled only while the password field holds at least one
            // character; typing one letter enables it, and deleting that letter disables it again.
            public void afterTextChanged(Editable s) {
                boolean hasPassword;
                if (String.valueOf(s).length() > 0) {
                    hasPassword = true;
                } else {
                    hasPassword = false;
                }

                DeleteAccountConfirmFragment.this.getBinding().cancelButton.setEnabled(hasPassword);
            }
        });
        this.getBinding().loginButton.setOnClickListener(new ClickDispatcher(this, 7));
        this.getBinding().cancelButton.setOnClickListener(new ScreenClickDispatcher(this, 5));
        // Each observer is bound to the view lifecycle owner, so LiveData stops delivering to it
        // once the view is destroyed, and a recreated view registers new ones. processing has two
        // observers, DeleteButtonStateObserver and DeleteProgressObserver, and each change reaches
        // both.
        LiveData liveData = this.getViewModel().processing;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Function1 observer = new DeleteButtonStateObserver(this);
        liveData.observe(owner, new FunctionObserver(observer));
        // linked feeds the success dialog handler, verified feeds the failure dialog handler and
        // errorRes feeds the failure message observer, each function wrapped in FunctionObserver.
        liveData = this.getViewModel().linked;
        owner = this.getViewLifecycleOwner();
        observer = new DeleteSuccessDialogHandler(this);
        liveData.observe(owner, new FunctionObserver(observer));
        liveData = this.getViewModel().processing;
        owner = this.getViewLifecycleOwner();
        observer = new DeleteProgressObserver(this);
        liveData.observe(owner, new FunctionObserver(observer));
        liveData = this.getViewModel().verified;
        owner = this.getViewLifecycleOwner();
        observer = new DeleteFailureDialogHandler(this);
        liveData.observe(owner, new FunctionObserver(observer));
        liveData = this.getViewModel().errorRes;
        owner = this.getViewLifecycleOwner();
        observer = new DeleteFailureMessageObserver(this);
        liveData.observe(owner, new FunctionObserver(observer));
    }
}
