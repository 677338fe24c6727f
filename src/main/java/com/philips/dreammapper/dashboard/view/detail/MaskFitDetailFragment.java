/*
 * Shows the mask fit detail screen using a DetailScreenViewModel scoped to this fragment and
 * created on first access. Each onStart replaces the observers on the view model's categories,
 * patientDetails and therapyData events with mask-fit callbacks tied to the view lifecycle. It
 * then requests cached and fresh therapy data for the display date, card category and duration
 * held by DetailBaseFragment. Dependency injection happens in the Hilt_MaskFitDetailFragment
 * parent on attach.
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

import usagedetail.MaskFitDataBinder;
import usagedetail.MaskFitSummaryBuilder;
import usagedetail.MaskFitTitleCallback;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class MaskFitDetailFragment extends Hilt_MaskFitDetailFragment {
    public static final int DEFAULT_INDEX = 0;
    public DetailsAdapter presenter = new DetailsAdapter();
    public String title;
    /**
     * Lazy view model holder. The store, extras and factory suppliers run only when getViewModel
     * first reads it.
     */
    public final Lazy viewModelDelegate;

    public MaskFitDetailFragment() {
        final MaskFitDetailFragment maskFitDetailFragment = this;
        // The owner is this fragment, so the view model lives in the fragment's own store.
        final kotlin.jvm.functions.Function0 owner$delegate = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return maskFitDetailFragment;
            }
        };
        // LazyThreadSafetyMode.NONE skips locking and computes the owner once, on first use.
        final Lazy owner$delegate2 = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) owner$delegate.invoke();
            }
        });
        // The three suppliers give createViewModelLazy the store, the creation extras, and the
        // factory used when the store has no DetailScreenViewModel yet.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(maskFitDetailFragment, Reflection.getOrCreateKotlinClass(DetailScreenViewModel.class), new kotlin.jvm.functions.Function0() {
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
                // Extras are taken from the owner only when it provides defaults. Otherwise the
                // result falls back to CreationExtras.Empty.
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
                // Prefers the owner's factory and falls back to the fragment's factory, which the
                // parent overrides to wrap the default in Hilt's factory.
                if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = maskFitDetailFragment.getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
        });
    }

    /**
     * The first call creates or retrieves the view model, and later calls return that same
     * instance.
     */
    public final DetailScreenViewModel getViewModel() {
        return (DetailScreenViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();

        SingleLiveEvent categories = getViewModel().categories;

        final MaskFitTitleCallback maskFitTitleCallback = new MaskFitTitleCallback(this);
        // onStart can run many times while the view exists. Removing every observer bound to the
        // view lifecycle first prevents duplicate callbacks after a restart.
        categories.removeObservers(getViewLifecycleOwner());
        // MaskFitTitleCallback is wrapped in the local Observer adapter so LiveData can deliver
        // each category value to it.
        categories.observe(getViewLifecycleOwner(), new Observer(maskFitTitleCallback));

        final MaskFitSummaryBuilder maskFitSummaryBuilder = new MaskFitSummaryBuilder(this);

        // patientDetails is cleared and re-observed in the same way, feeding
        // MaskFitSummaryBuilder.
        getViewModel().patientDetails.removeObservers(getViewLifecycleOwner());
        getViewModel().patientDetails.observe(getViewLifecycleOwner(), new Observer(maskFitSummaryBuilder));

        final MaskFitDataBinder maskFitDataBinder = new MaskFitDataBinder(this);

        // therapyData follows the same remove-then-observe order, feeding MaskFitDataBinder.
        getViewModel().therapyData.removeObservers(getViewLifecycleOwner());
        getViewModel().therapyData.observe(getViewLifecycleOwner(), new Observer(maskFitDataBinder));
        // The loads start only after all three observers are attached, so any value they post
        // reaches a subscriber. Cached data is requested first.
        getViewModel().loadCachedData(this.getDisplayDate());
        // The category, date and duration from DetailBaseFragment choose which therapy data is
        // loaded.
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
            // Equality compares the wrapped functions, so two adapters around the same callback
            // are treated as one observer.
            return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter) ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }

        @Override
        public final kotlin.Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final int hashCode() {
            // The hash comes from the wrapped function to match equals.
            return this.function.hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            // Hands each emitted value straight to the wrapped mask-fit callback.
            this.function.invoke(obj);
        }
    }
}
