/*
 * Requests contact info from the view model's profile repository and discards any return value.
 */
package profile

import com.philips.dreammapper.profile.viewmodel.ProfileViewModel

class GetContactInfoCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.profileRepository.getContactInfo()
    }
}
