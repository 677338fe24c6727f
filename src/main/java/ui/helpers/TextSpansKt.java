package ui.helpers;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TextSpansKt {
    /**
     * A span of its own that hands taps to span: a span object marks one range of a text, so each
     * match needs its own.
     */
    public static ClickableSpan linkSpan(final ClickableSpan span) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                span.onClick(widget);
            }
        };
    }

    /**
     * Searches case-insensitively and restarts one character after each match. If there is no
     * match, the text view is left unchanged.
     */
    public static final void highlightAndLink(TextView textView, String textToHighlight, ClickableSpan clickableSpan) {
        Intrinsics.checkNotNullParameter(textToHighlight, "textToHighlight");
        Intrinsics.checkNotNullParameter(clickableSpan, "clickableSpan");
        String text = textView.getText().toString();
        int indexOf = StringsKt.indexOf(text, textToHighlight, 0, true);
        SpannableString spannableString = new SpannableString(textView.getText());
        int i = 0;
        while (i < text.length() && indexOf != -1) {
            indexOf = StringsKt.indexOf(text, textToHighlight, i, true);
            if (indexOf == -1) {
                return;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not included in the span.
            spannableString.setSpan(linkSpan(clickableSpan), indexOf, textToHighlight.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ClickableSpan only receives taps when the view has LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
            i = indexOf + 1;
        }
    }

    public static final void boldPrefix(TextView textView, String prefix, String rest) {
        String text = prefix + " " + rest;
        SpannableString spannableString = new SpannableString(text);
        // The bold style covers only the prefix, not the space or the rest.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
