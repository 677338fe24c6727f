/*
 * Loads contact info through the view model's loader and publishes it to mutableContactInfo. The
 * scope-taking invoke ignores its scope and delegates to the no-argument invoke.
 */
package app.tellara.coroutines

import app.consent.ContactInfoSuccess
import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel

class ContactInfoJob(private val viewModel: ContactConsentViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The form the screen launches: CoroutineLauncher.launch(scope, ioDispatcher, 0, job, 2, null).
    constructor(viewModel: ContactConsentViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val result = viewModel.contactInfoLoader.getContactInfo()
        // Any result other than ContactInfoSuccess leaves the current contact info untouched.
        if (result is ContactInfoSuccess) {
            viewModel.mutableContactInfo.value = result.data
        }
    }
}
