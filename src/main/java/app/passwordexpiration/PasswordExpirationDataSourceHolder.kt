package app.passwordexpiration

import com.philips.dreammapper.passwordexpiration.data.PasswordExpirationModel
import com.philips.respironics.passwordexpiration.SetPasswordExpirationRequest

/** Reads and sets the account's password expiry (V002/User/PasswordExpiration). */
interface PasswordExpirationDataSourceHolder {
    suspend fun getPasswordExpiry(): PasswordExpirationModel

    suspend fun setPasswordExpiry(request: SetPasswordExpirationRequest): PasswordExpirationModel
}
