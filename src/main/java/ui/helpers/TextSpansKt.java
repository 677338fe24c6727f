package ui.helpers;

import android.text.SpannableString;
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
    public static final void highlightAndLink(TextView textView, String str, ClickableSpan clickableSpan) {
        Intrinsics.checkNotNullParameter(str, "textToHighlight");
        Intrinsics.checkNotNullParameter(clickableSpan, "clickableSpan");
        String obj = textView.getText().toString();
        int indexOf = StringsKt.indexOf(obj, str, 0, true);
        SpannableString spannableString = new SpannableString(textView.getText());
        int i = 0;
        while (i < obj.length() && indexOf != -1) {
            indexOf = StringsKt.indexOf(obj, str, i, true);
            if (indexOf == -1) {
                return;
            }
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not included in
            // the span.
            spannableString.setSpan(linkSpan(clickableSpan), indexOf, str.length() + indexOf, 33);
            // ClickableSpan only receives taps when the view has LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
            i = indexOf + 1;
        }
    }

    public static final void boldPrefix(TextView textView, String str, String str2) {
        String text = str + " " + str2;
        SpannableString spannableString = new SpannableString(text);
        // StyleSpan(1) is Typeface.BOLD and covers only the first string, not the space or the
        // rest.
        spannableString.setSpan(new StyleSpan(1), 0, str.length(), 33);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
