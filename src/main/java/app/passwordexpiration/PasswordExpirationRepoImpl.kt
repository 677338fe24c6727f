/*
 * Fetches and sets the password expiry through a service, packing each API outcome into a new
 * PasswordExpirationModel. Both methods cast the service to PasswordExpirationRepository and pass
 * a request block to its apiCall. They copy success data into model.response or the error type
 * into model.error, so each returned model has at most one of the two set.
 */
package app.passwordexpiration

import api.error.BaseApiManager.ApiResult
import com.philips.dreammapper.passwordexpiration.data.PasswordExpirationModel
import com.philips.respironics.passwordexpiration.SetPasswordExpirationRequest

class PasswordExpirationRepoImpl(
    private val service: PasswordExpirationService): PasswordExpirationDataSourceHolder {

    override suspend fun getPasswordExpiry(): PasswordExpirationModel {
        // Create the model that we want to transfer in the response
        val model = PasswordExpirationModel()
        // The cast needs the injected service to be a PasswordExpirationRepository at runtime;
        // otherwise it throws ClassCastException.
        val repository = service as PasswordExpirationRepository
        // The when is a statement, so any result other than these two leaves both model fields at
        // their defaults.
        when (val response = repository.apiCall(GetPasswordExpiryBlock(repository, null))) {
            is ApiResult.ApiSuccess<*> -> model.response = response.data
            is ApiResult.ApiError -> model.error = response.errorType
        }

        return model
    }

    override suspend fun setPasswordExpiry(request: SetPasswordExpirationRequest): PasswordExpirationModel {
        // Create the model that we want to transfer in the response
        val model = PasswordExpirationModel()
        val repository = service as PasswordExpirationRepository
        // The request is handed unchanged to the set block.
        when (val response = repository.apiCall(SetPasswordExpiryBlock(repository, request, null))) {
            is ApiResult.ApiSuccess<*> -> model.response = response.data
            is ApiResult.ApiError -> model.error = response.errorType
        }

        return model
    }
}
