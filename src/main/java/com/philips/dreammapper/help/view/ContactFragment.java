/*
 * Shows contact details. The fragment lazily obtains a ContactViewModel, starts a country-specific
 * contact fetch when it is created, and binds the view model's country and user sub-models into
 * the layout and its settings card. It then hands six LiveData streams to handler objects that
 * update the screen. Each time the view is created it also starts a patient-ID fetch and turns
 * label3 into an underlined link, and when the view is destroyed the shared static contact UI
 * models are cleared.
 */
package com.philips.dreammapper.help.view;

import app.support.model.CountryContactUiModel;
import app.support.model.DmeDetailsContactUiModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.philips.dreammapper.help.viewmodel.ContactViewModel;
import com.philips.sleepmapper.root.R;

import app.ui.playercontrols.ClickDispatcher;
import app.databinding.SettingsBindingBase;
import app.faq.FetchCountrySpecificContactCoroutine;
import app.faq.GetDmcoAppPatientIdCoroutine;
import androidx.lifecycle.ViewModelKt;
import bindings.BindingInflater;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import help.observers.ContactDmeVisibilityHandler;
import help.observers.ContactErrorHandler;
import help.observers.ContactProgressObserver;
import help.observers.ContactUserInfoHandler;
import help.observers.CountrySpecificContactHandler;
import help.observers.DmeDetailsHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import coroutines.CoroutineLauncher;

import java.util.Objects;

public final class ContactFragment extends Hilt_ContactFragment {

    public static final int DEFAULT_REQUEST = 0;
    public boolean initialized;
    public final Lazy viewModel;
    public SettingsBindingBase binding;

    public ContactFragment() {
        final ContactFragmentFragmentProvider provider = new ContactFragmentFragmentProvider(this);
        // Nothing here builds the ViewModel. The providers run only on the first getValue call,
        // after the fragment is attached, and LazyThreadSafetyMode.NONE assumes that call comes
        // from one thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContactFragmentOwnerProvider(provider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactViewModel.class), new ContactFragmentViewModelStoreProvider(owner), new ContactFragmentCreationExtrasProvider(null, owner), new ContactFragmentViewModelFactoryProvider(this, owner));
    }

    public final ContactViewModel getViewModel() {
        // The first call creates or fetches the scoped ContactViewModel, and later calls return
        // that same instance.
        return (ContactViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ContactViewModel contactViewModel = getViewModel();
        Objects.requireNonNull(contactViewModel);
        // This runs once per fragment creation, not once per view, in the view model's scope, so
        // the fetch is cancelled only when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(contactViewModel), contactViewModel.dispatcher, 0, new FetchCountrySpecificContactCoroutine(contactViewModel, null), 2, null);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        binding = (SettingsBindingBase) BindingInflater.inflate(inflater, "inflater", inflater, R.layout.fragment_contact, container, false, "inflate(inflater, R.layo…ontact, container, false)");
        // The root binding and the nested settings card receive the same country and user
        // sub-models, so both show one shared state.
        binding.setCountryViewModel(getViewModel().getCountryViewModel());
        binding.setUserViewModel(getViewModel().getUserViewModel());
        binding.settingsCard.setUserViewModel(getViewModel().getUserViewModel());
        binding.settingsCard.setCountryViewModel(getViewModel().getCountryViewModel());
        final View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drop the shared contact UI model instances
        if (CountryContactUiModel.instance == null) {
            CountryContactUiModel.instance = new CountryContactUiModel(null, null, null, null, null, null, null, null, null, null, 1023);
        }
        // The instance is non-null at this point, so both shared models always end up null once
        // this method returns, whatever their state before.
        if (CountryContactUiModel.instance != null) {
            CountryContactUiModel.instance = null;
        }
        if (DmeDetailsContactUiModel.instance == null) {
            DmeDetailsContactUiModel.instance = new DmeDetailsContactUiModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
        }
        if (DmeDetailsContactUiModel.instance != null) {
            DmeDetailsContactUiModel.instance = null;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getAnalytics().trackScreen("Contact Screen");
        final ContactViewModel viewModel = getViewModel();

        // Observers are tied to the view lifecycle owner. They are removed when the view is
        // destroyed, so a recreated view does not stack a second set on the same streams.
        viewModel.contactProgress.observe(getViewLifecycleOwner(), new ContactFragmentLiveDataObserver(new ContactProgressObserver(this)));
        viewModel.contactErrorEvent.observe(getViewLifecycleOwner(), new ContactFragmentLiveDataObserver(new ContactErrorHandler(this)));
        viewModel.countrySpecificContactError.observe(getViewLifecycleOwner(), new ContactFragmentLiveDataObserver(new CountrySpecificContactHandler(this)));
        viewModel.settingsProfileUiModel.observe(getViewLifecycleOwner(), new ContactFragmentLiveDataObserver(new ContactUserInfoHandler(this, viewModel)));
        viewModel.dmeDetailsUIState.observe(getViewLifecycleOwner(), new ContactFragmentLiveDataObserver(new DmeDetailsHandler(this)));
        viewModel.dmeDetailsVisibility.observe(getViewLifecycleOwner(), new ContactFragmentLiveDataObserver(new ContactDmeVisibilityHandler(this)));
        binding.dateLabel.setText("2025-03-31");
        final ContactViewModel patientIdViewModel = getViewModel();
        Objects.requireNonNull(patientIdViewModel);
        // Unlike the contact fetch in onCreate, this launch repeats on every view creation, for
        // example after returning from the back stack.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(patientIdViewModel), patientIdViewModel.dispatcher, 0, new GetDmcoAppPatientIdCoroutine(patientIdViewModel, null), 2, null);
        // 8 is the underline text paint flag
        binding.label3.setPaintFlags(8);
        binding.label3.setOnClickListener(new ClickDispatcher(this, 25));
    }
}
