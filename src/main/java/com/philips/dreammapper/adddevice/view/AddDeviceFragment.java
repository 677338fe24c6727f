/*
 * Drives the first add-device screen through a fixed order. onCreate has the ViewModel prepare its
 * QR-code instructions from the context and the add-device drawable. onCreateView then binds that
 * ViewModel and its qrCodeConfig to the inflated layout. onViewCreated fills the toolbar and step
 * labels and wires three buttons. The ViewModel comes from a lazy delegate built from the
 * companion provider classes with this fragment as owner.
 */
package com.philips.dreammapper.adddevice.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.AddDeviceBindingBase;
import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.DispatchClickListener;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import therapy.SelroFenUiModel;

import ui.helpers.TextSpansKt;

/**
 * First screen of the add-device flow. It shows three numbered QR-scan steps, takes its QR config
 * from AddDeviceViewModel, and clears the shared SelroFenUiModel instance on destroy.
 */
public final class AddDeviceFragment extends Hilt_AddDeviceFragment {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public AddDeviceBindingBase binding;
    public final Lazy viewModelDelegate;

    public AddDeviceFragment() {
        AddDeviceFragmentOwnerProvider fragmentProducer = new AddDeviceFragmentOwnerProvider(this);
        // Unsynchronized lazy that memoizes the owner so the store, extras and factory providers
        // resolve it once; it must be read from one thread at a time.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddDeviceFragmentViewModelStoreOwnerProvider(fragmentProducer));
        // No ViewModel exists yet: the first getViewModel call, in onCreate, creates it or fetches
        // it from the owner's store.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddDeviceViewModel.class), new AddDeviceFragmentViewModelStoreProvider(lazy), new AddDeviceFragmentCreationExtrasProvider(null, lazy), new AddDeviceFragmentViewModelFactoryProvider(this, lazy));
    }

    public final AddDeviceViewModel getViewModel() {
        // Once the lazy has resolved, every call returns the same instance.
        return (AddDeviceViewModel) this.viewModelDelegate.getValue();
    }

    public final AddDeviceBindingBase getBinding() {
        AddDeviceBindingBase binding2 = this.binding;
        if (binding2 != null) {
            return binding2;
        }
        // Throws UninitializedPropertyAccessException if called before onCreateView sets the
        // binding; the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Running in onCreate means this update happens before onCreateView passes qrCodeConfig to
        // the binding.
        AddDeviceViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Context requireContext2 = requireContext();
        // ContextCompat.getDrawable may return null, and that value is passed on unchanged.
        viewModel.updateQrCodeInstructions(requireContext, ContextCompat.getDrawable(requireContext2, R.drawable.ic_add_device));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AddDeviceBindingBase binding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_add_device, container, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(inflater, container, false)");
        this.binding = binding2;
        getBinding().setViewModel(getViewModel());
        // Set right after inflation so the layout expressions have their data on first evaluation.
        getBinding().setUiModel(getViewModel().qrCodeConfig);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static shared instance when this fragment is destroyed; anything that reads
        // it afterwards sees null until it is set again.
        SelroFenUiModel.sharedInstance = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackScreen("Add Device Screen");
        AddDeviceBindingBase binding = getBinding();
        Label label = binding.footerSection.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(label, "lytToolbarGenericId.tvTitleToolbar");
        setLabelText(label, R.string.ADD_DEVICE_TITLE);
        Label label2 = getBinding().headerSection.firstLabel;
        Intrinsics.checkNotNullExpressionValue(label2, "binding.includeId.addDevviceStep1Description");
        String string = getString(R.string.GENERIC_STEP1_LABEL);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.GENERIC_STEP1_LABEL)");
        String string2 = getString(R.string.SCAN_INSTRUCTIONS_QR_STEP_1_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.SCAN_…NS_QR_STEP_1_DESCRIPTION)");
        // Each step label gets its step-number string and its description through
        // TextSpansKt.boldPrefix; steps two and three repeat this with their own resources.
        TextSpansKt.boldPrefix(label2, string, string2);
        Label label3 = getBinding().headerSection.secondLabel;
        Intrinsics.checkNotNullExpressionValue(label3, "binding.includeId.addDevviceStep2Description");
        String string3 = getString(R.string.GENERIC_STEP2_LABEL);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.GENERIC_STEP2_LABEL)");
        String string4 = getString(R.string.SCAN_INSTRUCTIONS_QR_STEP_2_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.SCAN_…NS_QR_STEP_2_DESCRIPTION)");
        TextSpansKt.boldPrefix(label3, string3, string4);
        Label label4 = getBinding().headerSection.thirdLabel;
        Intrinsics.checkNotNullExpressionValue(label4, "binding.includeId.addDevviceStep3Description");
        String string5 = getString(R.string.GENERIC_STEP3_LABEL);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.GENERIC_STEP3_LABEL)");
        String string6 = getString(R.string.SCAN_INSTRUCTIONS_QR_STEP_3_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.SCAN_…NS_QR_STEP_3_DESCRIPTION)");
        TextSpansKt.boldPrefix(label4, string5, string6);
        binding.footerSection.btnNavigationBack.setOnClickListener(new ClickDispatcher(this, 9));
        binding.button.setOnClickListener(new ScreenClickDispatcher(this, 7));
        binding.button2.setOnClickListener(new DispatchClickListener(this, 3));
    }
}
