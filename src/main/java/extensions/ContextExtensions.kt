package extensions

import android.content.Context

/** The string resource's text in the context's configuration. */
fun Context.getStringOf(resId: Int): String = getString(resId)
