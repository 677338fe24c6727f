/*
 * Decides whether the user's password has expired from the repository's expiration settings. It
 * returns a PasswordExpirationStatus holding the response and that flag, or EmptyState when the
 * response has another type. It also stores in preferences whether expiry is enabled at all.
 */
package app.passwordexpiration

import app.consent.EmptyState
import app.consent.PasswordExpirationStatus
import app.consent.UiState
import app.preferences.AppPreferences
import com.philips.respironics.passwordexpiration.GetPasswordExpirationResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class PasswordExpirationUseCase(
    val repository: PasswordExpirationDataSourceHolder,
    val preferences: AppPreferences
) {

    val maxDurationDays = 90
    val zeroDate = "00010101"

    suspend fun getPasswordExpiration(): UiState {
        val response = (repository as PasswordExpirationRepoImpl).getPasswordExpiry().response
        return if (response is GetPasswordExpirationResponse) {
            preferences.putValue("_isPasswordExpiryEnabled", response.passwordExpirationDuration > 0)

            val isExpired = if (response.passwordExpirationDuration > 0){
                var currentDate = DateTime(DateTimeZone.UTC).millis
                // The zero date marks a password that was never changed; the account creation date counts then
                val lastUpdateDate = (if (response.passwordUpdateTime.date == zeroDate) response.accountCreationDate else response.passwordUpdateTime).date
                // Converts days to milliseconds; the Long literal keeps the product in Long, e.g.
                // 90 days gives 7,776,000,000, which is beyond the Int range.
                val expiryDuration = response.passwordExpirationDuration * (24 * 60 * 60 * 1000L)
                val parsedDate: Date? = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(lastUpdateDate)
                // A null parse result falls back to epoch zero.
                val expiryDate = parsedDate?.time ?: 0L
                // The password counts as expired only when the current UTC time is strictly after
                // the last change plus the duration.
                currentDate > expiryDuration + expiryDate
            }else {
                false
            }

            PasswordExpirationStatus(response, isExpired)
        } else {
            EmptyState.INSTANCE
        }
    }
}
