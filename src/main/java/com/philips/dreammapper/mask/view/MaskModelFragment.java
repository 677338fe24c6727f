/*
 * Shows the mask models for one previously chosen mask type, with a header, a save button and a
 * skip button. onCreate reads the mask type and the navigation mode from the fragment arguments,
 * and onCreateView inflates the binding. onViewCreated then sets texts and click handlers, starts
 * loading the supported models for the stored country, and observes the view model's model list,
 * one-shot messages and saved mask info. The MaskViewModel comes from the provider lambdas in this
 * package, with this fragment as its store owner. The adapter reports picks back through
 * onMaskModelSelected, which keeps the latest one in maskType.
 */
package com.philips.dreammapper.mask.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import com.philips.dreammapper.mask.viewmodel.MaskViewModel;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.Objects;

import app.mask.adapter.MaskAdapter;
import app.mask.adapter.MaskSelectListener;

import mask.MaskModel;

import mask.MaskType;

import app.databinding.ListItemBinding;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.ui.playercontrols.ClickListener;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.DispatchClickListener;

import app.preferences.AppPreferences;

import app.mask.navigation.MaskModelListCallback;
import app.mask.navigation.MaskModelMessageCallback;
import app.mask.navigation.MaskModelSavedCallback;

import app.mask.SupportedMaskModelsFunction;

import androidx.lifecycle.ViewModelKt;

import ui.SingleLiveEvent;

import coroutines.CoroutineLauncher;

import bindings.BindingInflater;

import kotlin.LazyKt;

public final class MaskModelFragment extends Hilt_MaskModelFragment implements MaskSelectListener {
    public static final int DEFAULT_VALUE;
    public final Lazy viewModelLazy;
    public ListItemBinding binding;
    /**
     * Read in onViewCreated for the country; if it is still unset there, an uninitialized-property
     * error is thrown.
     */
    public AppPreferences helper;
    public MaskModel maskType;
    /**
     * Must be assigned before onViewCreated, which makes this fragment its item click listener.
     */
    public MaskAdapter maskTypeAdapter;
    /**
     * Set in onCreate from the arguments, defaulting to PROFILE; the value CONSENT makes the skip
     * button visible.
     */
    public String maskNavigation;
    /**
     * Comes only from the mask_Type argument; if that is absent, onViewCreated throws when it
     * reads this field.
     */
    public MaskType selectedMaskType;

    static {
        DEFAULT_VALUE = 0;
    }

    public MaskModelFragment() {
        FragmentProvider fragment = new FragmentProvider(this);
        // FragmentProvider returns this fragment, and the unsynchronised lazy turns it into the
        // store owner. The store, extras and factory providers all share that one lazy, so the
        // owner is resolved at most once.
        Lazy lazyDeferred = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragment));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MaskViewModel.class), new ViewModelStoreProvider(lazyDeferred), new CreationExtrasProvider(null, lazyDeferred), new ViewModelFactoryProvider(this, lazyDeferred));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding must exist before any getBinding call; getBinding throws if onCreateView has
        // not run.
        this.binding = (ListItemBinding) BindingInflater.inflate(inflater, "inflater", inflater, R.layout.mask_type_layout, viewGroup, false, "inflate(\n            inf\u2026          false\n        )");
        View view = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(view, "bindingView.root");
        return view;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ListItemBinding binding = getBinding();
        TextView textView = binding.maskHeaderTitle.titleText;
        Context context = getContext();
        // getContext may return null once the fragment is detached, in which case the text is set
        // to null.
        textView.setText(context != null ? context.getString(R.string.SCREEN_PROFILE_MASK) : null);
        Button button = binding.saveButton;
        Context context2 = getContext();
        button.setText(context2 != null ? context2.getString(R.string.SCREEN_GENERIC_SAVE_BUTTON) : null);
        binding.maskHeaderTitle.backButton.setOnClickListener(new ScreenClickDispatcher(this, 26));
        String str = this.maskNavigation;
        // The skip button is shown only in the consent flow; otherwise its visibility stays as the
        // layout defines it.
        if (str != null && Intrinsics.areEqual(str, "CONSENT")) {
            View skipButton = binding.maskHeaderTitle.skipButton;
            Intrinsics.checkNotNullExpressionValue(skipButton, "maskHeaderTitle.skipButton");
            skipButton.setVisibility(View.VISIBLE);
        }
        binding.maskHeaderTitle.skipButton.setOnClickListener(new DispatchClickListener(this, 24));
        MaskViewModel viewModel = getViewModel();
        AppPreferences appPreferences = this.helper;
        String title = "";
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHelper");
            throw null;
        }
        // Both the helper and the selected mask type are required here; either one being unset
        // throws before any loading starts.
        String country = appPreferences.getCountry();
        MaskType selectedMaskType = this.selectedMaskType;
        if (selectedMaskType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMaskType");
            throw null;
        }
        Objects.requireNonNull(viewModel);
        // Loads the mask models for the selected mask type in the view model's scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dataSource, 0, new SupportedMaskModelsFunction(viewModel, country, selectedMaskType, null), 2, null);
        TextView textView2 = binding.maskTypeTitle;
        MaskType maskType = this.selectedMaskType;
        if (maskType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMaskType");
            throw null;
        }
        // The title follows the mask type's name resource: full face, nasal and pillows each get
        // their own select title, and any other resource leaves the title as the empty string set
        // above.
        int nameRes = maskType.nameRes;
        if (nameRes != R.string.SCREEN_MASK_TYPE_FULL_FACE_NAME) {
            if (nameRes != R.string.SCREEN_MASK_TYPE_NASAL_NAME) {
                if (nameRes == R.string.SCREEN_MASK_TYPE_PILLOWS_NAME) {
                    title = getString(R.string.SCREEN_SELECT_PILLOW_MASK_TYPE_TITLE);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.SCREE\u2026T_PILLOW_MASK_TYPE_TITLE)");
                }
            } else {
                title = getString(R.string.SCREEN_SELECT_NASAL_MASK_TYPE_TITLE);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.SCREE\u2026CT_NASAL_MASK_TYPE_TITLE)");
            }
        } else {
            title = getString(R.string.SCREEN_SELECT_FULLFACE_MASK_TYPE_TITLE);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.SCREE\u2026FULLFACE_MASK_TYPE_TITLE)");
        }
        textView2.setText(title);
        binding.saveButton.setOnClickListener(new ClickListener(this, 22));
        final MaskViewModel viewModel2 = getViewModel();
        // Observers are bound to the view lifecycle owner, so they stop with the view and are
        // registered again on the next onViewCreated.
        viewModel2.masks.observe(getViewLifecycleOwner(), new ObserverWrapper(new MaskModelListCallback(this)));
        SingleLiveEvent singleLiveEvent = getViewModel().singleEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        singleLiveEvent.observe(viewLifecycleOwner, new ObserverWrapper(new MaskModelMessageCallback(this)));
        viewModel2.maskInfo.observe(getViewLifecycleOwner(), new ObserverWrapper(new MaskModelSavedCallback(this)));
        // Routes the adapter's selections to onMaskModelSelected and onMaskTypeSelected on this
        // fragment.
        getMaskTypeAdapter().itemClickListener = this;
    }

    /**
     * Returns the inflated binding, or throws an uninitialized-property error when called before
     * onCreateView.
     */
    public final ListItemBinding getBinding() {
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding != null) {
            return listItemBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
        throw null;
    }

    /**
     * Throws the same kind of error when the adapter was never assigned.
     */
    public final MaskAdapter getMaskTypeAdapter() {
        MaskAdapter maskAdapter = this.maskTypeAdapter;
        if (maskAdapter != null) {
            return maskAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("maskTypeAdapter");
        throw null;
    }

    /**
     * The first call creates or fetches the MaskViewModel through the lazy built in the
     * constructor; later calls get the same instance.
     */
    public final MaskViewModel getViewModel() {
        return (MaskViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            MaskType maskType;
            // On API 33 and above the typed getSerializable is used; older versions read the value
            // untyped and treat a non-MaskType value as missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                maskType = arguments.getSerializable("mask_Type", MaskType.class);
            } else {
                Serializable serializable = arguments.getSerializable("mask_Type");
                if (!(serializable instanceof MaskType)) {
                    serializable = null;
                }
                maskType = (MaskType) serializable;
            }
            // A missing or mistyped argument leaves selectedMaskType as it was instead of clearing
            // it.
            if (maskType != null) {
                this.selectedMaskType = maskType;
            }
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // When arguments exist without this key, PROFILE is used; with no arguments at all,
            // the field stays null.
            this.maskNavigation = arguments2.getString("mask_navigation", "PROFILE");
        }
    }

    @Override
    public void onMaskModelSelected(MaskModel maskType) {
        Intrinsics.checkNotNullParameter(maskType, "maskType");
        // Keeps only the latest pick; each new selection overwrites the previous one.
        this.maskType = maskType;
    }

    @Override
    public void onMaskTypeSelected(MaskType philipsMaskType) {
        // Only checks the argument for null; mask type selections cause no other effect here.
        Intrinsics.checkNotNullParameter(philipsMaskType, "philipsMaskType");
    }
}
