/*
 * Shows the usage detail screen, wiring a lazily created DetailScreenViewModel to the view
 * lifecycle. The constructor builds the chain of providers that resolve the fragment as view model
 * owner, along with its store, extras and factory. onStart then subscribes to the view model's two
 * event streams and asks it to load cached and therapy data for the displayed date.
 */
package com.philips.dreammapper.dashboard.view.detail;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import com.philips.dreammapper.dashboard.viewmodel.DetailScreenViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.SingleLiveEvent;

import usagedetail.UsageDetailUpdater;
import usagedetail.UsageSummaryBuilder;

public final class UsageDetailFragment extends Hilt_UsageDetailFragment {
    public static final int DEFAULT_POSITION = 0;
    public DetailsAdapter adapter = new DetailsAdapter();
    public String title;
    public final Lazy viewModelDelegate;

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        SingleLiveEvent singleLiveEvent = getViewModel().patientDetails;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Dropping this owner's existing observers first keeps a stop and restart from stacking a
        // second observer on each stream.
        singleLiveEvent.removeObservers(viewLifecycleOwner);
        singleLiveEvent.observe(viewLifecycleOwner, new LiveDataObserverAdapter(new UsageSummaryBuilder(this)));
        SingleLiveEvent singleLiveEvent2 = getViewModel().therapyData;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        singleLiveEvent2.removeObservers(viewLifecycleOwner2);
        singleLiveEvent2.observe(viewLifecycleOwner2, new LiveDataObserverAdapter(new UsageDetailUpdater(this)));
        getViewModel().loadCachedData(getDisplayDate());
        getViewModel().loadTherapyData(1, getDisplayDate(), getDuration());
    }

    public UsageDetailFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode does no locking, so the owner should be resolved from one thread. The same
        // Lazy feeds the store, extras and factory providers, so all three see one owner.
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DetailScreenViewModel.class),
                new ViewModelStoreProvider(ownerDelegate),
                new CreationExtrasProvider(null, ownerDelegate),
                new ViewModelFactoryProvider(this, ownerDelegate));
    }

    public final DetailScreenViewModel getViewModel() {
        // The first call creates or fetches the view model through the providers; later calls
        // return the cached instance.
        return (DetailScreenViewModel) this.viewModelDelegate.getValue();
    }
}
