/*
 * Fetches a patient summary through the injected API and turns the outcome into a UI state. On
 * success it writes date bounds, default selected and range dates, and per-day category maps into
 * the shared DateUsageCache object before returning the summary. On failure it reports an
 * analytics error and lets the error handler map the error. Because the cache is shared, the order
 * in which summaries load decides which values stick.
 */
package app.summary.card

import analytics.AnalyticsTracker
import api.error.BaseApiManager
import androidx.compose.ui.platform.AuthHeaderProvider
import app.analysis.CodecUtils
import app.consent.PatientSummaryResult
import app.consent.UiState
import com.philips.respironics.patientsummary.PatientSummaryApi

class PatientSummaryRepository(
    var patientSummaryApi: PatientSummaryApi,
    val errorHandler: CodecUtils,
    val authHeaders: AuthHeaderProvider,
    val adobeAnalyticsInterface: AnalyticsTracker
) : BaseApiManager() {
    /**
     * Loads the patient summary from the backend and caches the dates needed for calendar loading.
     *
     * @return [PatientSummaryResult.PatientSummarySuccess] if the patient summary was loaded,
     * otherwise the state that [errorHandler] resolves for the error.
     */
    suspend fun getPatientSummary(sessionId: String, userId: Int): UiState {
        // apiCall wraps the callback-style API call, and the when handles its two result branches:
        // success and error.
        return when (val summaryResult =
            apiCall { kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { patientSummaryApi.getPatientSummary(authHeaders.g(), sessionId, userId, true, it) } }) {
            is BaseApiManager.ApiResult.ApiSuccess -> {
                val summary = summaryResult.data

                run {
                    // currentKey and the min/max dates are overwritten on every successful load,
                    // even with null. The selected, cached, from and to dates below are written
                    // only while they are still null, so the first successful load sets them.
                    DateUsageCache.currentKey = summary.latestImport?.time
                    // setting min-max dates
                    DateUsageCache.minDate = DateUsageCache.dateFormatter.parseLocalDate(summary.settingCreationDate?.date)
                    DateUsageCache.maxDate = DateUsageCache.dateFormatter.parseLocalDate(summary.therapyDataStartDate?.date)

                    // The summary list counts as not empty here when it is non-empty or null,
                    // because null isEmpty() compares unequal to true.
                    if (DateUsageCache.cachedDate == null && summary.summary?.isEmpty() != true) {
                        val tempListSummary = summary.summary
                        val endDate = DateUsageCache.dateFormatter.parseLocalDate(
                            /* date = */ tempListSummary?.get(0)?.date?.date
                        )
                        val startDate = DateUsageCache.dateFormatter.parseLocalDate(
                            /* date = */ tempListSummary?.get(tempListSummary.size - 1)?.date?.date
                        )

                        /** Set cached date */
                        DateUsageCache.cachedDate = if (endDate.isAfter(startDate)) endDate else startDate
                    }

                    // setting the initial selected date from bestValues.dateOfBestAhiValue
                    if (DateUsageCache.selectedDate == null) {
                        DateUsageCache.selectedDate = DateUsageCache.timestampFormatter.parseLocalDate(summary.bestValues?.dateOfBestAhiValue?.time)
                    }

                    val bestAhiValue = summary.bestValues?.bestAhiValue
                    val bestUsageValue = summary.bestValues?.bestUsageValue
                    val bestMaskFitValue = summary.bestValues?.bestMaskFitValue

                    if (DateUsageCache.fromDate == null) {
                        // setting the initial from date from bestValues.dateOfBestUsageValue
                        DateUsageCache.fromDate = DateUsageCache.timestampFormatter.parseLocalDate(summary.bestValues?.dateOfBestUsageValue?.time)
                    }

                    if (DateUsageCache.toDate == null) {
                        // setting the initial to date from bestValues.dateOfBestMaskFitValue
                        DateUsageCache.toDate = DateUsageCache.timestampFormatter.parseLocalDate(summary.bestValues?.dateOfBestMaskFitValue?.time)
                    }
                    summary.summary?.forEach { _summary ->
                        val date = DateUsageCache.dateFormatter.parseLocalDate(_summary.date.date)
                        // Only days on or after maxDate get category maps stored. Earlier days are
                        // skipped.
                        if (date >= DateUsageCache.maxDate) {
                            if (_summary.categories != null) {
                                // Replaces any earlier map for that day. If two categories share a
                                // categoryId, the later one overwrites the earlier one in the
                                // HashMap.
                                DateUsageCache.categoriesByDate[date] = _summary.categories!!.associateByTo(HashMap()) { it.categoryId }
                            }
                        }
                    }

                }
                PatientSummaryResult.PatientSummarySuccess(summary)
            }

            is BaseApiManager.ApiResult.ApiError -> {
                val error = summaryResult.errorType
                // The error is reported with a fixed event name and an empty last argument before
                // it is mapped.
                adobeAnalyticsInterface.trackError(
                    "fetch_patient_summary_failure",
                    error.errorCode,
                    error.errorMessage,
                    ""
                )
                val mapped = errorHandler.resolveResponse(
                    summaryResult.errorType,
                    ResultMapper
                )
                // The cast throws ClassCastException if resolveResponse returns something that is
                // not a UiState.
                mapped as UiState
            }
        }
    }
    /**
     * Passed to resolveResponse as the mapper. It ignores its string argument and always returns
     * PatientSummaryResult.Idle.INSTANCE.
     */
    object ResultMapper : (String) -> PatientSummaryResult.Idle {
        override fun invoke(p1: String) = PatientSummaryResult.Idle.INSTANCE
    }
}
