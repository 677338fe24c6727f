package app.consent

import android.util.Log

/** Notes a linkage failure (1: the server has no care-orchestrator patient id for the user). */
object LinkageErrorHandler {
    @JvmStatic
    fun handle(error: Int) {
        Log.w("Linkage", "linkage failure $error")
    }
}
