/*
 * Shows the add-device failure screen, bound to an AddDeviceViewModel. The ViewModel comes from a
 * lazy delegate whose store, creation extras and factory are supplied by the companion provider
 * classes, each resolved against this fragment as owner. onCreateView inflates the layout and sets
 * its variables. onViewCreated titles the toolbar and turns case-insensitive matches of the
 * contact-error phrase in the description into a link to the contact screen. The binding exists
 * only after onCreateView, so getBinding and everything in onViewCreated depend on that call
 * order.
 */
package com.philips.dreammapper.adddevice.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.AddDeviceFailureBindingBase;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.ClickListener;
import app.ui.playercontrols.DispatchClickListener;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class AddDeviceFailureFragment extends Hilt_AddDeviceFailureFragment {
    public static final int DEFAULT_STATE = 0;
    public AddDeviceFailureBindingBase binding;
    public ClickableSpan linkSpan;
    public final Lazy viewModelDelegate;

    public AddDeviceFailureFragment() {
        AddDeviceFailureFragmentOwnerProvider fragmentProducer = new AddDeviceFailureFragmentOwnerProvider(this);
        // Unsynchronized lazy that memoizes the owner, so the store, extras and factory providers
        // share one lookup; it must be resolved from one thread at a time.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddDeviceFailureFragmentViewModelStoreOwnerProvider(fragmentProducer));
        // Nothing is built yet: the ViewModel is created or fetched from the store on the first
        // getValue, which happens in onCreateView.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddDeviceViewModel.class), new AddDeviceFailureFragmentViewModelStoreProvider(lazy), new AddDeviceFailureFragmentCreationExtrasProvider(null, lazy), new AddDeviceFailureFragmentViewModelFactoryProvider(this, lazy));
        // A single span object is reused for the link; its click opens the contact destination
        // with _isGenericError set to true in the arguments bundle.
        this.linkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "view");
                androidx.navigation.fragment.NavHostFragment.findNavController(AddDeviceFailureFragment.this).navigate(R.id.action_add_device_failure_to_contact, BundleKt.bundleOf(new Pair("_isGenericError", Boolean.TRUE)));
            }
        };
    }

    public final AddDeviceFailureBindingBase getBinding() {
        AddDeviceFailureBindingBase binding2 = this.binding;
        if (binding2 != null) {
            return binding2;
        }
        // Throws UninitializedPropertyAccessException when read before onCreateView has assigned
        // the binding; the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AddDeviceFailureBindingBase binding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_add_device_failure, container, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(inflater, container, false)");
        this.binding = binding2;
        // The variables are set right after inflation so the layout expressions have the ViewModel
        // and its qrCodeConfig when they are first evaluated.
        getBinding().setViewModel((AddDeviceViewModel) this.viewModelDelegate.getValue());
        getBinding().setViewState(((AddDeviceViewModel) this.viewModelDelegate.getValue()).qrCodeConfig);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackScreen("Add Device Failure Screen");
        AddDeviceFailureBindingBase binding = getBinding();
        Label label = binding.toolbar.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(label, "lytToolbarGenericId.tvTitleToolbar");
        setLabelText(label, R.string.ADD_DEVICE_TITLE);
        binding.toolbar.btnNavigationBack.setOnClickListener(new ScreenClickDispatcher(this, 6));
        TextView addDeviceFailureDescription = binding.primaryButton1;
        Intrinsics.checkNotNullExpressionValue(addDeviceFailureDescription, "addDeviceFailureDescription");
        String string = getString(R.string.CREATE_ACCOUNT_CONTACT_ERROR);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.CREATE_ACCOUNT_CONTACT_ERROR)");
        ClickableSpan clickableSpan = this.linkSpan;
        Intrinsics.checkNotNullParameter(clickableSpan, "clickableSpan");
        String text = addDeviceFailureDescription.getText().toString();
        // Case-insensitive search. It returns -1 when the phrase is absent; the loop then never
        // runs, and the text gets neither a span nor a movement method.
        int indexOf = StringsKt.indexOf(text, string, 0, true);
        Spannable spannableString = new SpannableString(addDeviceFailureDescription.getText());
        int matchIndex = indexOf;
        // Each pass searches from searchFrom and then moves one character past the match. For
        // example, with the phrase at 10 and 40, the passes search from 0, then 11, then 41, and
        // stop when indexOf returns -1.
        for (int searchFrom = 0; searchFrom < text.length() && matchIndex != -1; searchFrom = matchIndex + 1) {
            matchIndex = StringsKt.indexOf(text, string, searchFrom, true);
            if (matchIndex == -1) {
                break;
            }
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range
            // stays outside the link.
            spannableString.setSpan(clickableSpan, matchIndex, string.length() + matchIndex, 33);
            // LinkMovementMethod routes touches on the span to its onClick; without it the linked
            // text would not react.
            addDeviceFailureDescription.setMovementMethod(LinkMovementMethod.getInstance());
            addDeviceFailureDescription.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        binding.secondaryButton1.setOnClickListener(new DispatchClickListener(this, 2));
        binding.titleLabel.setOnClickListener(new ClickListener(this, 4));
    }
}
