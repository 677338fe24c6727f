/*
 * Shows a detail screen backed by a DetailScreenViewModel that is scoped to this fragment and
 * created lazily on first use. Each onStart attaches three callbacks to the view model's
 * categories, patientDetails and therapyData events, tied to the view lifecycle. It then asks the
 * view model to load cached data and therapy data for the base fragment's display date, card
 * category and duration. Dependencies are injected by the Hilt_AHIDetailFragment parent when the
 * fragment attaches.
 */
package com.philips.dreammapper.dashboard.view.detail;

import account.ViewModelStores;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.philips.dreammapper.dashboard.viewmodel.DetailScreenViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Reflection;

import ui.SingleLiveEvent;

import usagedetail.AhiDataBinder;
import usagedetail.AhiSummaryBuilder;
import usagedetail.AhiTitleCallback;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class AHIDetailFragment extends Hilt_AHIDetailFragment {
    public static final int DEFAULT_INDEX = 0;
    public DetailsAdapter presenter = new DetailsAdapter();
    public String title;
    /**
     * Lazy holder for the view model. The store, extras and factory suppliers below run only on
     * the first getValue, not during construction.
     */
    public final Lazy viewModelDelegate;

    public AHIDetailFragment() {
        final AHIDetailFragment aHIDetailFragment = this;
        // The owner supplier returns this fragment, so the view model belongs to this fragment's
        // store rather than the activity's.
        final kotlin.jvm.functions.Function0 owner$delegate = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return aHIDetailFragment;
            }
        };

        // LazyThreadSafetyMode.NONE means no locking. The owner is computed once, on first access,
        // by whichever caller reaches it first.
        final Lazy owner$delegate2 = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) owner$delegate.invoke();
            }
        });
        // createViewModelLazy receives three suppliers: the store to keep the instance in, the
        // creation extras, and the factory that builds DetailScreenViewModel on a store miss.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(aHIDetailFragment, Reflection.getOrCreateKotlinClass(DetailScreenViewModel.class), new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return ViewModelStores.resolveViewModelStore(owner$delegate2, "owner.viewModelStore");
            }
        }, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) owner$delegate2.getValue());
                androidx.lifecycle.viewmodel.CreationExtras a = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                // Extras come from the owner only when it offers defaults. Otherwise 'a' stays
                // null and the next branch substitutes CreationExtras.Empty.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    a = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return a == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : a;
            }
        }, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) owner$delegate2.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // The owner's own factory is used when available. If the owner has none or it
                // returns null, this falls back to the fragment's factory, which the parent class
                // overrides to wrap the default in Hilt's factory.
                if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = aHIDetailFragment.getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
        });
    }

    /**
     * The first call creates or fetches the view model through viewModelDelegate. Every later call
     * returns the same instance.
     */
    public final DetailScreenViewModel getViewModel() {
        return (DetailScreenViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();

        SingleLiveEvent categories = getViewModel().categories;

        final AhiTitleCallback categories$lambda$0 = new AhiTitleCallback(this);
        // onStart runs again each time the fragment returns to the foreground. Clearing every
        // observer bound to the view lifecycle first keeps a restart from adding a second observer
        // and running the callback twice per event.
        categories.removeObservers(getViewLifecycleOwner());
        // The callback is wrapped in the local Observer adapter so LiveData can call it with each
        // value posted.
        categories.observe(getViewLifecycleOwner(), new Observer(categories$lambda$0));

        SingleLiveEvent patientDetails = getViewModel().patientDetails;

        final AhiSummaryBuilder patientDetails$lambda$1 = new AhiSummaryBuilder(this);
        patientDetails.removeObservers(getViewLifecycleOwner());
        patientDetails.observe(getViewLifecycleOwner(), new Observer(patientDetails$lambda$1));

        SingleLiveEvent therapyData = getViewModel().therapyData;

        final AhiDataBinder therapyData$lambda$2 = new AhiDataBinder(this);
        therapyData.removeObservers(getViewLifecycleOwner());
        therapyData.observe(getViewLifecycleOwner(), new Observer(therapyData$lambda$2));

        // Observers are registered above before the loads start, so results posted by these calls
        // already have subscribers. Cached data is requested before fresh therapy data.
        getViewModel().loadCachedData(this.getDisplayDate());
        // cardCategory, getDisplayDate and getDuration come from DetailBaseFragment and choose
        // what the view model fetches.
        getViewModel().loadTherapyData(this.cardCategory, this.getDisplayDate(), this.getDuration());
    }

    // Adapts a Kotlin function to a LiveData observer.
    private static final class Observer implements androidx.lifecycle.Observer, FunctionAdapter {
        private final Function1 function;

        Observer(Function1 function) {
            this.function = function;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two adapters count as equal when they wrap the same function, and any Observer that
            // is also a FunctionAdapter can match. This lets LiveData treat wrappers of one
            // callback as the same observer.
            return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter) ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }

        @Override
        public final kotlin.Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final int hashCode() {
            // The hash is taken from the wrapped function to stay consistent with equals.
            return this.function.hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            // Forwards each emitted value unchanged to the wrapped callback, such as
            // AhiTitleCallback.
            this.function.invoke(obj);
        }
    }
}
