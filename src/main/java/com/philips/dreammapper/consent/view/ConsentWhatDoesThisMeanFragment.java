/*
 * Shows an info screen: the toolbar title is set from a string resource, and the text passed under
 * "_keyArg" is shown in a text view. Every occurrence of the localized privacy phrase in that text
 * becomes a link to the data-policy PDF. onCreate reads the argument into infoText before
 * onViewCreated displays it, so the text shown depends on that lifecycle order. The back button in
 * the toolbar gets a ScreenClickDispatcher built from this fragment and the code 14.
 */
package com.philips.dreammapper.consent.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import app.databinding.AbstractTextToolbarBinding;
import app.text.matching.StringSearch;
import app.ui.playercontrols.ScreenClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

import ui.helpers.TextSpansKt;
import viewutils.ViewUtils;

public final class ConsentWhatDoesThisMeanFragment extends BaseFragment {
    public static final int STABILITY;
    public AbstractTextToolbarBinding binding;
    public String infoText = "";
    /**
     * Gets the preferences helper from BaseFragment when the link is clicked, not at construction
     * time.
     */
    public ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            BaseFragment fragment = ConsentWhatDoesThisMeanFragment.this;
            ViewUtils.openDataPolicyPdf(fragment, fragment.getPreferencesHelper());
        }
    };

    static {
        STABILITY = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (AbstractTextToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_consent_what_does_this_mean, container, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Label label = getBinding().toolbar.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(label, "binding.includeToolbar.tvTitleToolbar");
        setLabelText(label, R.string.CONSENTS_WHAT_DOES_THIS_MEAN);
        // infoText already holds the argument here, because onCreate runs before onViewCreated.
        getBinding().contentText.setText(this.infoText);
        getBinding().contentText.setMovementMethod(new ScrollingMovementMethod());

        TextView contentText = getBinding().contentText;
        // This replaces the ScrollingMovementMethod set just above. LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and the links also respond to taps.
        contentText.setMovementMethod(new LinkMovementMethod());

        String text = this.infoText;
        String privacyText = getString(R.string.CONSENTS_PRIVACY);
        Intrinsics.checkNotNullExpressionValue(privacyText, "getString(R.string.CONSENTS_PRIVACY)");

        // Spans are built only when the phrase occurs; otherwise the plain text set above stays as
        // it is.
        if (StringSearch.contains(text, privacyText, false, 2)) {
            TextView infoLabel = getBinding().contentText;
            Intrinsics.checkNotNullExpressionValue(infoLabel, "binding.labelConsentAdditionalInfo");
            String privacyPhrase = getString(R.string.CONSENTS_PRIVACY);
            Intrinsics.checkNotNullExpressionValue(privacyPhrase, "getString(R.string.CONSENTS_PRIVACY)");
            ClickableSpan clickableSpan = this.privacySpan;
            Intrinsics.checkNotNullParameter(clickableSpan, "clickableSpan");

            String textToWorkOn = infoLabel.getText().toString();
            int indexOfSubString = StringSearch.indexOf(textToWorkOn, privacyPhrase, 0, true);
            Spannable spannable = new SpannableString(infoLabel.getText());
            int searchStart = 0;

            // Walks through every occurrence, restarting one past each match. For text "Privacy
            // Privacy" and a 7-character phrase: the spans are [0,7) and then [8,15), and the
            // search from 9 returns -1 and stops.
            while (true) {
                int length = textToWorkOn.length();
                int phraseLength = privacyPhrase.length();
                // The first indexOf result before the loop only decides whether the loop runs at
                // all; each iteration searches again from searchStart.
                if (searchStart >= length || indexOfSubString == -1) {
                    break;
                }

                int indexOf = StringSearch.indexOf(textToWorkOn, privacyPhrase, searchStart, true);
                if (indexOf == -1) {
                    break;
                }
                int spanEnd = indexOf + phraseLength;
                spannable.setSpan(TextSpansKt.linkSpan(clickableSpan), indexOf, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The link movement method is set and the text is replaced after every span,
                // always from the same Spannable.
                infoLabel.setMovementMethod(LinkMovementMethod.getInstance());
                infoLabel.setText(spannable, TextView.BufferType.SPANNABLE);
                searchStart = indexOf + 1;
            }
        }

        getBinding().toolbar.btnNavigationBack.setOnClickListener(new ScreenClickDispatcher(this, 14));
    }

    /**
     * Throws if called before onCreateView has assigned binding.
     */
    public final AbstractTextToolbarBinding getBinding() {
        AbstractTextToolbarBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * A missing Bundle or a missing key keeps the existing default "", so infoText is never null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String string;
        String argument;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && (argument = arguments.getString("_keyArg")) != null) {
            string = argument;
        } else {
            string = this.infoText;
        }
        this.infoText = string;
    }
}
