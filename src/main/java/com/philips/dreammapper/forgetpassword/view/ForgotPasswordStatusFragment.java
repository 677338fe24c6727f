/*
 * Shows the result of a password reset. onCreateView inflates the layout and stores its binding,
 * and onViewCreated then reads the boolean RESET_PASSWORD_STATUS argument. A true value shows the
 * success message. False, or no arguments, shows the failure message followed by an upper-case
 * link that opens the contact screen, and sets the toolbar title.
 */
package com.philips.dreammapper.forgetpassword.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ForgotPasswordSuccessBinding;
import app.text.matching.StringPrefixCheck;
import app.ui.playercontrols.DispatchClickListener;

import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordStatusFragment extends Hilt_ForgotPasswordStatusFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned in onCreateView; onViewCreated throws if it is still null.
     */
    public ForgotPasswordSuccessBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The superclass's view is not used; the root returned comes from this fragment's own
        // layout.
        super.onCreateView(inflater, group, bundle);
        int initFlag = ForgotPasswordSuccessBinding.DEFAULT_ID;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        ForgotPasswordSuccessBinding successBinding = (ForgotPasswordSuccessBinding) DataBindingUtil.inflate(inflater,
                com.philips.sleepmapper.root.R.layout.forgot_password_success, group, false, defaultComponent);
        Intrinsics.checkNotNullExpressionValue(successBinding, "inflate(inflater, container, false)");
        binding = successBinding;
        View root = successBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        String noText = null;
        // This is null when there are no arguments, and a missing key reads as false. Both cases
        // fail the TRUE comparison below and take the failure branch.
        Boolean resetSucceeded = arguments != null
                ? Boolean.valueOf(arguments.getBoolean("RESET_PASSWORD_STATUS")) : null;
        ForgotPasswordSuccessBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.button.setOnClickListener(new DispatchClickListener(this, 15));
        if (Intrinsics.areEqual(resetSucceeded, Boolean.TRUE)) {
            TextView messageLabel = binding.labelSubTitle;
            Context context = getContext();
            messageLabel.setText(context != null
                    ? context.getString(com.philips.sleepmapper.root.R.string.FORGOT_PASSWORD_RESET_SUCCESS_MESSAGE)
                    : noText);
        } else {
            Context context = getContext();
            String failureMessage;
            if (context != null) {
                failureMessage = context
                        .getString(com.philips.sleepmapper.root.R.string.FORGOT_PASSWORD_RESET_FAILURE_MESSAGE);
            } else {
                failureMessage = null;
            }
            // linkText and clickHere are null when the fragment has no context.
            String linkText = failureMessage != null
                    ? StringPrefixCheck.replace(failureMessage, "\n", "", false, 4) : null;
            Context clickContext = getContext();
            String clickHere;
            if (clickContext != null) {
                clickHere = clickContext.getString(com.philips.sleepmapper.root.R.string.CLICK_HERE);
            } else {
                clickHere = null;
            }
            String upperClickHere;
            if (clickHere != null) {
                // Locale.ROOT keeps the upper-casing independent of device language. Under a
                // Turkish locale, for example, "i" would otherwise become a dotted capital rather
                // than "I".
                upperClickHere = clickHere.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperClickHere, "toUpperCase(...)");
            } else {
                upperClickHere = null;
            }
            SpannableString simpleTextSpannable = new SpannableString(upperClickHere);
            // Both spans cover the whole link text. With SPAN_EXCLUSIVE_EXCLUSIVE,
            // text inserted at either edge is neither clickable nor coloured.
            simpleTextSpannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    // Uses this fragment's NavController, so the action must be reachable from the
                    // current destination in the graph or navigate throws.
                    NavHostFragment.findNavController(ForgotPasswordStatusFragment.this).navigate(
                            com.philips.sleepmapper.root.R.id.action_forgot_password_status_fragment_to_contact_fragment,
                            BundleKt.bundleOf(new Pair<>("key_fragment_navigation", "ContactFragment")));
                }
            }, 0, simpleTextSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Context colorContext = getContext();
            // Opaque blue is used when there is no context.
            int textColor = colorContext != null
                    ? colorContext.getColor(com.philips.sleepmapper.root.R.color.contact_link_label)
                    : Color.BLUE;
            simpleTextSpannable.setSpan(new ForegroundColorSpan(textColor), 0, simpleTextSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // One space separates the failure message from the link. Example: "Reset failed." and
            // "CLICK HERE" give "Reset failed. CLICK HERE", with only the last part clickable.
            String prefix = linkText + " ";
            SpannableStringBuilder formattedString = new SpannableStringBuilder(prefix).append(simpleTextSpannable);
            binding.labelSubTitle.setText(formattedString);
            // LinkMovementMethod routes taps to the ClickableSpan; without it the link would show
            // but not respond to taps.
            binding.labelSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
            // The toolbar title is set only in the failure branch; the success branch leaves it
            // unchanged.
            TextView title = binding.toolbar.tvTitleToolbar;
            Context titleContext = getContext();
            title.setText(titleContext != null
                    ? titleContext.getString(com.philips.sleepmapper.root.R.string.FORGOT_PASSWORD_TITLE)
                    : noText);
            // The back button is hidden but still takes up its space.
            binding.toolbar.btnNavigationBack.setVisibility(View.INVISIBLE);
        }
    }
}
