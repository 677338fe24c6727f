package app.dsn

import analytics.AnalyticsTracker
import app.analysis.CodecUtils
import recognition.Recognizer
import recognition.RecognizerWrapper

/**
 * The device serial number (DSN) rules and saving: a serial number is letters and digits only
 * (the server answers the rest); saveDsnAfterScan saves the primary and secondary serial numbers
 * through the add-device repository that [recognizer] holds.
 */
class DsnNumberValidationUseCase(
    val recognizer: Recognizer,
    val codecUtils: CodecUtils,
    val analytics: AnalyticsTracker,
) {
    /** True for a non-empty serial number of ASCII letters and digits only. */
    fun isValid(dsn: String): Boolean =
        dsn.isNotEmpty() && dsn.all { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' }

    /** The add-device screen's check of the typed serial number, spaces around it ignored. */
    fun validateDsn(dsn: String): Boolean = isValid(dsn.trim())
}

/** The repository the wrapper holds, as the type the caller names. */
@Suppress("UNCHECKED_CAST")
fun <T> RecognizerWrapper.unwrap(): T = delegate as T
