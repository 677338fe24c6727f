package app.changephone

import com.philips.respironics.changephonenumber.ChangePhoneNumberRequest

/**
 * Sends the request with an auth header read on each call and returns the API result as-is.
 */
suspend fun changePhoneNumberCoroutine(
    dataSource: ChangePhoneNumberRemoteDataSourceImpl,
    phoneNumberModel: ChangePhoneNumberRequest
) = dataSource.changePhoneNumberApi.changePhoneNumberApi(
    dataSource.viewContext.getAuthHeader(), phoneNumberModel
)
