/*
 * Drives the account settings screen. The constructor prepares a fragment-scoped view-model lazy
 * and two callbacks; onCreateView inflates and stores the binding; onViewCreated gives the
 * callbacks to the list adapter, observes the view model's LiveData fields and starts loading user
 * info. clickListener opens provider validation and pwdExpiryListener starts a password-expiration
 * coroutine. getBinding and getAdapter throw while their fields are unset, so onViewCreated must
 * follow onCreateView and adapter assignment.
 */
package com.philips.dreammapper.account.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.philips.dreammapper.account.viewmodel.AccountViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.respironics.passwordexpiration.SetPasswordExpirationRequest;
import com.philips.sleepmapper.root.R;

import account.ErrorCodeObserver;
import account.LinkageStatusHandler;
import account.LoadingStateObserver;
import account.ResultCodeObserver;
import account.UiModelListObserver;

import account.AccountListAdapter;

import app.account.PasswordExpirationJob;
import app.account.UserInfoJob;
import app.databinding.ListBinding;
import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ScreenClickDispatcher;

import coroutines.CoroutineLauncher;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class AccountFragment extends Hilt_AccountFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolves the AccountViewModel on first getValue; that first read needs the fragment
     * attached, since store and factory are taken from it.
     */
    public final Lazy viewModelLazy;

    public ListBinding binding;
    /**
     * Starts empty, and while it stays empty the validation callback shows an error dialog instead
     * of navigating.
     */
    public String patientId = "";
    public AccountListAdapter adapter;

    public final Function0<Unit> clickListener;

    /**
     * Takes a Boolean status and passes it to a password-expiration job on the view model.
     */
    public final Function1<Boolean, Unit> pwdExpiryListener;

    public AccountFragment() {
        // FragmentProvider returns this fragment, so the fragment is its own view-model owner and
        // the model follows the fragment's store.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One shared owner lazy backs the store, extras and factory producers
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Store, creation extras and factory are each produced lazily from the shared owner; the
        // extras producer receives null for its own producer and uses the owner's defaults.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AccountViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));

        final class OpenProviderValidation extends Lambda implements Function0 {
            OpenProviderValidation() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // A non-empty id is put under the dm_appPatient_id key for the validation
                // destination; an empty id shows the error string with a dismissal callback that
                // does nothing.
                if (patientId.length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dm_appPatient_id", patientId);
                    androidx.navigation.fragment.NavHostFragment.findNavController(AccountFragment.this).navigate(R.id.action_account_validate_provider, bundle);
                } else {
                    AccountFragment.this.showErrorDialog(R.string.LINKAGE_COAPPPATIENTID_FAILURE, () -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
        clickListener = new OpenProviderValidation();

        final class UpdatePasswordExpiration extends Lambda implements Function1 {
            UpdatePasswordExpiration() {
                super(1);
            }

            @Override
            public Unit invoke(Object p1) {
                boolean status = (Boolean) p1;
                AccountViewModel vModel = getViewModel();
                // The request built with 0 travels with the status into the job, which is launched
                // against the view model's scope rather than the view's.
                SetPasswordExpirationRequest callBack = new SetPasswordExpirationRequest(0);
                Objects.requireNonNull(vModel);
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vModel), vModel.scope, 0,
                        new PasswordExpirationJob(vModel, status, callBack, null), 2, null);
                return Unit.INSTANCE;
            }
        }
        pwdExpiryListener = new UpdatePasswordExpiration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads from the generated inflate path; the values are not used
        int initMarker = ListBinding.sIncludesCount;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        ListBinding binding = (ListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account, container,
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater,container,false)");
        // Stored before getBinding is called below, since getBinding throws while this field is
        // null.
        this.binding = binding;
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = getBinding().includedLayout.tvTitleToolbar;
        Context context = getContext();
        // getContext can return null when detached, so the title then gets null text instead of
        // failing.
        textView.setText(context != null ? context.getString(R.string.SCREEN_PROFILE_ACCOUNT) : null);
        getAdobeAnalyticsInterface().trackScreen("Account Screen");
        getBinding().includedLayout.btnNavigationBack.setOnClickListener(new ClickDispatcher(this, 6));
        getBinding().actionButton.setOnClickListener(new ScreenClickDispatcher(this, 4));
        AccountListAdapter listAdapter = getAdapter();
        // getAdapter throws if no adapter was assigned before the view was created, so the adapter
        // must be provided earlier in the lifecycle.
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        listAdapter.clickListener = clickListener;
        AccountListAdapter expiryAdapter = getAdapter();
        Intrinsics.checkNotNullParameter(pwdExpiryListener, "pwdExpiryListener");
        expiryAdapter.pwdExpiryListener = pwdExpiryListener;
        getBinding().recyclerView.setAdapter(getAdapter());

       final AccountViewModel vModel = getViewModel();

        LiveData successRes = vModel.successState;
        // Each observer is tied to the view lifecycle owner, so it stops receiving updates when
        // the view is destroyed and a recreated view does not pile up old observers.
        LifecycleOwner ownerLifecycle = getViewLifecycleOwner();
        // LiveDataObserver adapts each Function1 handler to the Observer interface, forwarding
        // every emitted value.
        Function1<Boolean, Unit> onLoadingState = new LoadingStateObserver(this);

        successRes.observe(ownerLifecycle, new LiveDataObserver(onLoadingState));

        LiveData userInfo = vModel.userInfo;
        LifecycleOwner viewLifeCycleOwner_1 = getViewLifecycleOwner();
        Function1<Boolean, Unit> isAppLinked = new LinkageStatusHandler(this,vModel);

        userInfo.observe(viewLifeCycleOwner_1, new LiveDataObserver(isAppLinked));


        LiveData settingItems = vModel.settingItems;
        LifecycleOwner viewLifeCycleOwner_2 = getViewLifecycleOwner();
        UiModelListObserver itemListObserver = new UiModelListObserver(this);

        settingItems.observe(viewLifeCycleOwner_2, new LiveDataObserver(itemListObserver));

        LiveData pinErrorRes = vModel.pinErrorRes;
        LifecycleOwner viewLifeCycleOwner_3 = getViewLifecycleOwner();
        Function1<Integer, Unit> pinResultCode = new ResultCodeObserver(this);

        pinErrorRes.observe(viewLifeCycleOwner_3, new LiveDataObserver(pinResultCode));

        LiveData errorRes = vModel.errorRes;
        LifecycleOwner viewLifeCycleOwner_4 = getViewLifecycleOwner();
        Function1<Integer, Unit> errorCode = new ErrorCodeObserver(this);

        errorRes.observe(viewLifeCycleOwner_4, new LiveDataObserver(errorCode));

        AccountViewModel vModel_1 = getViewModel();
        Objects.requireNonNull(vModel_1);
        // Starts the user-info load last, once every observer is registered.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vModel_1), vModel_1.scope, 0, new UserInfoJob(vModel_1, null), 2, null);
    }

    /**
     * Returns the binding set in onCreateView; before that it throws an uninitialized-property
     * exception, so the throw null after it never runs.
     */
    public final ListBinding getBinding() {
        ListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final AccountListAdapter getAdapter() {
        AccountListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            return currentAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Delegates to viewModelLazy, so repeated calls return the same AccountViewModel instance.
     */
    public final AccountViewModel getViewModel() {
        return (AccountViewModel) viewModelLazy.getValue();
    }
}
