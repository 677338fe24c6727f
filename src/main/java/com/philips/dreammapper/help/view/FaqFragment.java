/*
 * Shows FAQ categories. The fragment lazily obtains a FaqViewModel, starts the FAQ data fetch once
 * when it is created, and inflates the layout into a binding. On view creation it subscribes
 * handlers to the view model's progress, error and list streams, and makes the description label
 * clickable and underlined. Every binding access after inflation goes through getBinding.
 */
package com.philips.dreammapper.help.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.philips.dreammapper.help.viewmodel.FaqViewModel;
import com.philips.sleepmapper.root.R;

import app.databinding.DeviceListBindingBase;
import app.faq.FaqCategoryAdapter;
import app.faq.FaqDataCoroutine;
import app.ui.playercontrols.ScreenClickDispatcher;
import androidx.lifecycle.ViewModelKt;
import bindings.BindingInflater;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import help.observers.FaqCategoryHandler;
import help.observers.FaqErrorHandler;
import help.observers.FaqProgressObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.text.Html;
import coroutines.CoroutineLauncher;

import java.util.Objects;

public final class FaqFragment extends Hilt_FaqFragment {

    public static final int DEFAULT_REQUEST = 0;
    public final Lazy viewModel;
    public DeviceListBindingBase binding;
    public FaqCategoryAdapter adapter;

    public FaqFragment() {
        final FaqFragmentFragmentProvider provider = new FaqFragmentFragmentProvider(this);
        // The ViewModel is built on the first getValue call, not in the constructor, which runs
        // before the fragment is attached.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FaqFragmentOwnerProvider(provider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FaqViewModel.class), new FaqFragmentViewModelStoreProvider(owner), new FaqFragmentCreationExtrasProvider(null, owner), new FaqFragmentViewModelFactoryProvider(this, owner));
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final FaqViewModel faqViewModel = (FaqViewModel) viewModel.getValue();
        Objects.requireNonNull(faqViewModel);
        // This is started in the view model's scope once per fragment creation, so a recreated
        // view only re-observes the streams below without starting a new fetch.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(faqViewModel), faqViewModel.dispatcher, 0, new FaqDataCoroutine(faqViewModel, null), 2, null);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle bundle) {
        binding = (DeviceListBindingBase) BindingInflater.inflate(inflater, "inflater", inflater, R.layout.fragment_faq, container, false, "inflate(inflater, R.layo…nt_faq, container, false)");
        final View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getAnalytics().trackScreen("Faq Screen");
        getBinding().deviceListDescription.setOnClickListener(new ScreenClickDispatcher(this, 20));
        // The label's current text is read as plain characters, wrapped in u tags and parsed back,
        // so any spans it had are lost and it displays underlined.
        getBinding().deviceListDescription.setText(Html.fromHtml(new StringBuilder("<u>").append((Object) getBinding().deviceListDescription.getText()).append("</u>").toString(), 0));
        final FaqViewModel viewModel = (FaqViewModel) this.viewModel.getValue();
        // Observers use the view lifecycle owner, so they are dropped when the view is destroyed
        // and are not doubled when the view is rebuilt.
        viewModel.progressMutableLiveData.observe(getViewLifecycleOwner(), new FaqFragmentLiveDataObserver(new FaqProgressObserver(this)));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new FaqFragmentLiveDataObserver(new FaqErrorHandler(this)));
        viewModel.listLiveData.observe(getViewLifecycleOwner(), new FaqFragmentLiveDataObserver(new FaqCategoryHandler(this)));
    }

    public final DeviceListBindingBase getBinding() {
        final DeviceListBindingBase deviceListBindingBase = binding;
        if (deviceListBindingBase != null) {
            return deviceListBindingBase;
        }
        // A read before onCreateView throws the Kotlin uninitialized-property exception here, so
        // the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
