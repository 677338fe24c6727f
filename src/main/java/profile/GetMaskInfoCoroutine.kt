/*
 * Fetches mask info. A MaskInfoLoaded result stores its data in maskInfoRequest. Any other result
 * goes to errorSource unchanged and leaves maskInfoRequest as it was.
 */
package profile

import app.consent.MaskInfoLoaded
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel

class GetMaskInfoCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.maskInfoRepository.fetchMaskInfo()

        if (result is MaskInfoLoaded) {
            viewModel.maskInfoRequest = result.data
        } else {
            viewModel.errorSource.k(result)
        }
    }
}
