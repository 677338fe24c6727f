package app.registration.vm

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The create-account Next button's block, launched by the click dispatcher as
// CoroutineLauncher.launch(scope, null, 0, NextButtonCoroutine(model, null), 3, null).
class NextButtonCoroutine(private val viewModel: RegisterViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
  (CoroutineScope, Continuation<in Unit>) -> Any? {
  override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
    // The consent flags are sent as the strings "TRUE" or "FALSE".
    viewModel.analytics.trackAction(
      "rg_create_account_next_btn_click",
      hashMapOf(
        "privacyButtonClick" to if (viewModel.privacyAccepted) "TRUE" else "FALSE",
        "termsButtonClick" to if (viewModel.termsAccepted) "TRUE" else "FALSE"
      )
    )
    // Both events are tracked before validation runs, so they are recorded even when validation
    // fails.
    viewModel.analytics.trackAction("rg_country_selected", hashMapOf("countryName" to viewModel.getCountryInfo().country))
    // Every field is checked; with all valid the account's availability is asked.
    viewModel.registerUser()
    return Unit
  }
}
