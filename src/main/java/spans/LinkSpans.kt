@file:JvmName("LinkSpans")

package spans

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

/**
 * Makes the first occurrence of [part] in the view's text a link that runs [span] (the text is
 * left as it is when [part] is not in it); earlier links in the text stay.
 */
fun TextView.highlightAndLink(part: String, span: ClickableSpan) {
    val current = text ?: return
    val start = current.indexOf(part)
    if (part.isEmpty() || start < 0) return
    val spannable = SpannableString(current)
    spannable.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
