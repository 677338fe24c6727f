/*
 * Takes each value a flow emits, casts it to UiState, and runs ChangeEmailCoroutine with it inside
 * the view model's changeEmailUseCase context.
 */
package app.changeemail

import com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.consent.UiState

internal class ChangeEmailClickCollector(private val model: ChangeEmailViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-UiState value makes the cast throw.
        withContext(model.changeEmailUseCase) { ChangeEmailCoroutine(model, value as UiState, null).invokeSuspend(Unit) }
    }
}
