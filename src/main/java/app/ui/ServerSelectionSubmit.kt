package app.ui

import androidx.navigation.Navigation
import app.config.Country as CountryEnum
import app.config.Environment as EnvironmentEnum
import com.philips.dreammapper.serverselection.view.ServerSelectionFragment
import com.philips.sleepmapper.root.R

/**
 * The server selection's submit (FragmentClickListener's first case, on its own so that the screen
 * does not wait for the other screens that listener serves): saves the chosen or custom URLs and
 * goes on to login.
 */
fun submitServerSelection(serverFragment: ServerSelectionFragment) {
    var pcmBaseURL: CharSequence = serverFragment.binding.subtitleLabel.text
    var pcmWebBaseURL: CharSequence = serverFragment.binding.footerLabel.text
    // The CO URL always comes from the standard field, even for a custom environment,
    // and is never validated.
    val coBaseURL: CharSequence = serverFragment.binding.titleLabel.text
    // A custom environment takes its URLs from the custom input fields.
    if (serverFragment.binding.thirdSpinner.selectedItem == EnvironmentEnum.CUSTOM) {
        pcmBaseURL = serverFragment.binding.firstInput.text ?: ""
        pcmWebBaseURL = serverFragment.binding.secondInput.text ?: ""
    }
    // Both PCM URLs must be non-empty and valid; otherwise the click saves nothing and
    // does not navigate.
    if (pcmBaseURL.length > 0 &&
        serverFragment.viewModel.isValidUrl(pcmBaseURL.toString()) &&
        pcmWebBaseURL.length > 0 &&
        serverFragment.viewModel.isValidUrl(pcmWebBaseURL.toString())
    ) {
        val viewModel = serverFragment.viewModel
        // The country spinner must hold CountryEnum items or this cast throws.
        val country = serverFragment.binding.secondSpinner.selectedItem as CountryEnum
        viewModel.saveServerUrls(
            pcmBaseURL.toString(), pcmWebBaseURL.toString(), coBaseURL.toString(), country
        )
        Navigation.findNavController(serverFragment.binding.root)
            .navigate(R.id.action_server_Selection_to_login_screen, null)
    }
}
