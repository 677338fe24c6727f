package app.mask.remote

import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse

/**
 * The header comes from view here, not from an authProvider.
 */
suspend fun MaskRemoteDataSourceImpl.setMaskInfo(maskInfoRequestModel: MaskInfoRequestResponse) =
    this.maskInfoApi.setMaskInfo(
        this.view.authHeader(),
        maskInfoRequestModel
    )
