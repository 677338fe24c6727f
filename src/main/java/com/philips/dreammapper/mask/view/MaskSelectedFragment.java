/*
 * Shows the user's currently selected mask. It inflates the layout, sets the toolbar title, then
 * matches the stored mask key against MaskModel and shows that model's name and icon; for the
 * "generic" model it shows the icon of the stored MaskType instead. The view model is created
 * lazily through the delegate built in the constructor, from store, extras and factory suppliers
 * that share one owner lazy resolving to this fragment. onCreate reads the navigation argument,
 * and onCreateView must run before getBinding is called. Action ids emitted by the view model are
 * observed for the view's lifetime and passed to navigateToDestination.
 */
package com.philips.dreammapper.mask.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.AbstractCardBinding;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.DispatchClickListener;

import bindings.BindingInflater;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.mask.viewmodel.MaskViewModel;
import com.philips.sleepmapper.root.R;

import kotlin.collections.ArraysKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ui.SingleLiveEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import mask.MaskModel;
import mask.MaskType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class MaskSelectedFragment extends Hilt_MaskSelectedFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Navigation source read in onCreate: "DASHBOARD" when the key is absent from the arguments,
     * and still null when there are no arguments at all.
     */
    public String maskNavigation;
    /**
     * Assigned in onCreateView; getBinding throws if it is read before then.
     */
    public AbstractCardBinding binding;
    /**
     * Built in the constructor; its first getValue resolves the owner and creates or reuses the
     * MaskViewModel held in that owner's store.
     */
    public final Lazy viewModelDelegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the field before getRoot is called, so getBinding does not throw.
        this.binding = (AbstractCardBinding) BindingInflater.inflate(inflater, "inflater", inflater,
                R.layout.selected_mask_fragment, container, false,
                "inflate(\n            inf\u2026          false\n        )");
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bindingView.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AbstractCardBinding bindingView = this.getBinding();
        TextView title = bindingView.toolbarBinding.title;
        Context context = this.getContext();
        // The title is set to null when the fragment has no context.
        title.setText(context != null ? context.getString(R.string.SCREEN_PROFILE_MASK) : null);
        bindingView.toolbarBinding.btnNavigationBack.setOnClickListener(new ScreenClickDispatcher(this, 27));
        bindingView.titleLabel.setOnClickListener(new DispatchClickListener(this, 25));
        MaskViewModel viewModel = this.getViewModel();

        // Find the mask model whose key matches the stored model key, ignoring case.
        Iterator iterator = ((ArrayList) ArraysKt.toMutableList(MaskModel.values())).iterator();
        // Stays null when no key matches; the icon is then left unchanged and the footer text is
        // cleared.
        MaskModel maskItem = null;
        while (iterator.hasNext()) {
            MaskModel candidate = (MaskModel) iterator.next();
            Locale locale = Locale.ROOT;
            String candidateKey = candidate.key.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(candidateKey, "toLowerCase(...)");
            // The stored key is read and lowercased again on every pass. Locale.ROOT keeps the
            // comparison independent of the device language, so "Generic" and "generic" match.
            String modelKey = viewModel.helper.getUserMaskSelected().toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(modelKey, "toLowerCase(...)");
            if (Intrinsics.areEqual(candidateKey, modelKey)) {
                maskItem = candidate;
                break;
            }
        }

        // A "comfort-gel-full" match is replaced by MASK_NOT_LISTED_FULL_FACE, so that entry's
        // icon and name are shown.
        if (Intrinsics.areEqual(maskItem != null ? maskItem.key : null, "comfort-gel-full")) {
            maskItem = MaskModel.MASK_NOT_LISTED_FULL_FACE;
        }

        View subtitleLabel = this.getBinding().subtitleLabel;
        Intrinsics.checkNotNullExpressionValue(subtitleLabel, "bindingView.madeByVendor");
        // Hidden only for the "generic" model; it stays visible when no model matched, because a
        // null key is not equal to "generic".
        subtitleLabel.setVisibility(!Intrinsics.areEqual(maskItem != null ? maskItem.key : null, "generic")
                ? View.VISIBLE : View.GONE);

        // For a generic mask, the icon comes from the stored MaskType, matched by exact key
        // without lowercasing. If no type matches, the icon keeps whatever the layout set.
        if (Intrinsics.areEqual(maskItem != null ? maskItem.key : null, "generic")) {
            MaskViewModel typeViewModel = this.getViewModel();
            Iterator typeIterator = ((ArrayList) ArraysKt.toMutableList(MaskType.values())).iterator();
            MaskType maskType = null;
            while (typeIterator.hasNext()) {
                MaskType candidate = (MaskType) typeIterator.next();
                if (Intrinsics.areEqual(candidate.key, typeViewModel.helper.getUserMaskTypeSelected())) {
                    maskType = candidate;
                    break;
                }
            }

            Number iconRes;
            if (maskType != null) {
                iconRes = maskType.iconRes;
            } else {
                iconRes = null;
            }

            if (iconRes != null) {
                this.getBinding().iconView.setImageResource(iconRes.intValue());
            }
        } else if (maskItem != null) {
            // Any other matched model shows its own icon; with no match the icon is not touched.
            this.getBinding().iconView.setImageResource(maskItem.iconRes);
        }

        // Shows the model's name string, or clears the text when no model matched.
        this.getBinding().footerLabel.setText(maskItem != null ? this.getString(maskItem.nameRes) : null);
        SingleLiveEvent event = this.getViewModel().event;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed rather than the fragment. Each emitted value is an action id that goes to
        // SelectionHandler.
        event.observe(viewLifecycleOwner, new FunctionObserver(new SelectionHandler()));
    }

    public MaskSelectedFragment() {
        // Owner chain: FragmentProvider returns this fragment, and OwnerProvider casts it to
        // ViewModelStoreOwner. The NONE-mode lazy caches that owner without locking.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // The one ownerLazy feeds the store, extras and factory suppliers, so all three resolve
        // the same owner. Nothing is resolved until getViewModel is first called.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MaskViewModel.class),
                new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasGetter(null, ownerLazy),
                new ViewModelFactoryGetter(this, ownerLazy));
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has set the
     * binding; the helper always throws, so the throw after it is never reached.
     */
    public final AbstractCardBinding getBinding() {
        AbstractCardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
            throw null;
        }
        return binding;
    }

    public final MaskViewModel getViewModel() {
        // The first call creates or fetches the view model through the delegate, and later calls
        // return the same cached instance.
        return (MaskViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the mask_navigation key is read from the arguments.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.maskNavigation = arguments.getString("mask_navigation", "DASHBOARD");
        }
    }

    /**
     * Navigates to the action id emitted by the view model.
     */
    final class SelectionHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            // The event value must be a Number; any other type fails with ClassCastException here.
            int actionId = ((Number) value).intValue();
            navigateToDestination(getView(), actionId);
            return Unit.INSTANCE;
        }

        SelectionHandler() {
            super(1);
        }
    }
}
