/*
 * Calls the change-phone-number API from a coroutine, handing the caller's continuation straight
 * to the API method so it either returns the response or resumes later.
 */
package app.changephone

import com.philips.respironics.changephonenumber.ChangePhoneNumberRequest
import com.philips.respironics.changephonenumber.ChangePhoneNumberResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * The auth header is read from the data source's view context on each call.
 */
suspend fun changePhoneNumberCoroutine(
    dataSource: ChangePhoneNumberRemoteDataSourceImpl,
    phoneNumberModel: ChangePhoneNumberRequest
): Response<ChangePhoneNumberResponse> = suspendCoroutineUninterceptedOrReturn { dataSource.changePhoneNumberApi.changePhoneNumberApi(
    dataSource.viewContext.getAuthHeader(), phoneNumberModel, it
) }
