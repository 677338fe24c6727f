/*
 * Shows a dialog that cannot be cancelled, with consent text taken from the
 * "_EulaPrivacyConsentPopup" argument. Inside that text, the localized EULA and privacy phrases
 * become links: tapping one opens the licence agreement or the data-policy PDF, using the injected
 * preferences helper. The view is inflated in onCreateView and reached only through getBinding, so
 * onViewCreated depends on that order. If the argument text is empty, the dialog dismisses itself
 * before any links or button listeners are set. The shared AppMainViewModel is created lazily from
 * store, extras and factory supplier lambdas, all built around this fragment.
 */
package com.philips.dreammapper.consent.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.FooterButtonsBinding;
import app.preferences.AppPreferences;
import app.text.matching.StringSearch;
import app.ui.playercontrols.ClickListener;
import app.ui.playercontrols.DispatchClickListener;
import consent.ui.ConsentBackKeyListener;
import kotlin.Lazy;

import com.philips.dreammapper.main.viewmodel.AppMainViewModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Reflection;

import ui.helpers.TextSpansKt;

import viewutils.ViewUtils;

public final class ConsentDialogFragment extends Hilt_ConsentDialogFragment {
    public static final int STABILITY;
    /**
     * Assigned in onCreateView; every later access goes through getBinding, which throws while
     * this is still null.
     */
    public FooterButtonsBinding mBinding;
    /**
     * Must be set before either link is tapped, because both spans throw an uninitialized-property
     * exception if it is still null.
     */
    public AppPreferences sharedPreferencesHelper;
    /**
     * Nothing is created until the delegate is first read. The three lambdas supply the
     * ViewModelStore, the host activity's default CreationExtras and the factory.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppMainViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    /**
     * Stays empty until onViewCreated copies the argument into it; an empty value there leads to
     * dismissal.
     */
    public String consentText = "";
    /**
     * Link target for every privacy phrase match; the click opens the data-policy PDF with this
     * fragment and the preferences helper.
     */
    public final ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            AppPreferences helper = ConsentDialogFragment.this.sharedPreferencesHelper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesHelper");
                throw null;
            }
            ViewUtils.openDataPolicyPdf(ConsentDialogFragment.this, helper);
        }
    };
    /**
     * Link target for EULA phrase matches; the click opens the licence agreement instead.
     */
    public final ClickableSpan eulaSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            AppPreferences helper = ConsentDialogFragment.this.sharedPreferencesHelper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesHelper");
                throw null;
            }
            ViewUtils.openLicenseAgreement(ConsentDialogFragment.this, helper);
        }
    };

    static {
        STABILITY = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root view
        // itself.
        this.mBinding = (FooterButtonsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_consent_dialog, container, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String argument;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A missing Bundle or a missing key both resolve to "", so the empty-text check below
        // treats them the same way.
        Bundle arguments = getArguments();
        String privacyText = "";
        if (arguments != null) {
            argument = arguments.getString("_EulaPrivacyConsentPopup", "");
        } else {
            argument = null;
        }
        if (argument == null) {
            argument = privacyText;
        }
        this.consentText = argument;
        // Returning here means no spans and no button listeners are ever attached for empty
        // consent text.
        if (argument.length() == 0) {
            dismiss();
            return;
        }
        getBinding().headerLabel.setText(this.consentText);
        String text = this.consentText;
        String eulaText = getString(R.string.CONSENTS_EULA);
        Intrinsics.checkNotNullExpressionValue(eulaText, "getString(R.string.CONSENTS_EULA)");
        // eulaText is cleared to "" when the consent text does not contain the EULA phrase. This
        // lets the length checks below stand for "found or not".
        if (!StringSearch.contains(text, eulaText, false, 2)) {
            eulaText = privacyText;
        }
        String text3 = this.consentText;
        String privacyString = getString(R.string.CONSENTS_PRIVACY);
        Intrinsics.checkNotNullExpressionValue(privacyString, "getString(R.string.CONSENTS_PRIVACY)");
        // privacyText starts as "" and only takes the phrase when it occurs in the consent text.
        if (StringSearch.contains(text3, privacyString, false, 2)) {
            privacyText = privacyString;
        }
        // When both phrases were found, the else branch links both through highlightAndLink.
        // Otherwise the privacy phrase is linked if it was found, and failing that the EULA
        // phrase.
        if (eulaText.length() == 0 || privacyText.length() == 0) {
            if (privacyText.length() > 0) {
                Label label = getBinding().headerLabel;
                Intrinsics.checkNotNullExpressionValue(label, "mBinding.consentDialogText");
                ClickableSpan clickableSpan = this.privacySpan;
                Intrinsics.checkNotNullParameter(clickableSpan, "clickableSpan");
                String textToWorkOn = label.getText().toString();
                int indexOfSubString = StringSearch.indexOf(textToWorkOn, privacyText, 0, true);
                SpannableString privacySpannable = new SpannableString(label.getText());
                // The loop restarts each search one character past the last match, so every
                // occurrence is linked. For "Read Privacy and Privacy" with phrase "Privacy": the
                // first span is [5,12), the next search from 6 finds 17 and spans [17,24), and the
                // search from 18 returns -1 and ends the loop.
                for (int i = 0; i < textToWorkOn.length() && indexOfSubString != -1; i = indexOfSubString + 1) {
                    indexOfSubString = StringSearch.indexOf(textToWorkOn, privacyText, i, true);
                    if (indexOfSubString == -1) {
                        break;
                    }
                    // SPAN_EXCLUSIVE_EXCLUSIVE: the span does not grow when text is
                    // inserted at either end.
                    privacySpannable.setSpan(TextSpansKt.linkSpan(clickableSpan), indexOfSubString, privacyText.length() + indexOfSubString, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps. The text
                    // is set again after each span is added, always from the same SpannableString.
                    label.setMovementMethod(LinkMovementMethod.getInstance());
                    label.setText(privacySpannable, TextView.BufferType.SPANNABLE);
                }
            } else {
                Label label2 = getBinding().headerLabel;
                Intrinsics.checkNotNullExpressionValue(label2, "mBinding.consentDialogText");
                ClickableSpan clickableSpan2 = this.eulaSpan;
                Intrinsics.checkNotNullParameter(clickableSpan2, "clickableSpan");
                String textToWorkOn2 = label2.getText().toString();
                int indexOfSubString2 = StringSearch.indexOf(textToWorkOn2, eulaText, 0, true);
                SpannableString eulaSpannable = new SpannableString(label2.getText());
                // Same occurrence loop as the privacy branch, but with the EULA phrase and
                // eulaSpan.
                for (int i2 = 0; i2 < textToWorkOn2.length() && indexOfSubString2 != -1; i2 = indexOfSubString2 + 1) {
                    indexOfSubString2 = StringSearch.indexOf(textToWorkOn2, eulaText, i2, true);
                    if (indexOfSubString2 == -1) {
                        break;
                    }
                    eulaSpannable.setSpan(TextSpansKt.linkSpan(clickableSpan2), indexOfSubString2, eulaText.length() + indexOfSubString2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    label2.setMovementMethod(LinkMovementMethod.getInstance());
                    label2.setText(eulaSpannable, TextView.BufferType.SPANNABLE);
                }
            }
        } else {
            Label literal = getBinding().headerLabel;
            Intrinsics.checkNotNullExpressionValue(literal, "mBinding.consentDialogText");
            TextSpansKt.highlightAndLink(literal, privacyText, this.privacySpan);
            Label literal2 = getBinding().headerLabel;
            Intrinsics.checkNotNullExpressionValue(literal2, "mBinding.consentDialogText");
            TextSpansKt.highlightAndLink(literal2, eulaText, this.eulaSpan);
        }
        // Both footer buttons receive dispatcher listeners built from this fragment and the code
        // 12.
        getBinding().primaryButton.setOnClickListener(new DispatchClickListener(this, 12));
        getBinding().secondaryButton.setOnClickListener(new ClickListener(this, 12));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // Back presses and touches outside the window do not cancel the dialog. Key events also
        // pass through ConsentBackKeyListener, so it can close only through code such as dismiss.
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        onCreateDialog.setOnKeyListener(ConsentBackKeyListener.INSTANCE);
        return onCreateDialog;
    }

    /**
     * Any call before onCreateView has assigned mBinding throws instead of returning null.
     */
    public final FooterButtonsBinding getBinding() {
        FooterButtonsBinding footerButtonsBinding = this.mBinding;
        if (footerButtonsBinding != null) {
            return footerButtonsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
