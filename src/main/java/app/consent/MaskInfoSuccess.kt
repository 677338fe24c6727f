package app.consent

import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse

/** The user's selected mask as the server keeps it (GET V002/Coach/MyMask). */
data class MaskInfoSuccess(val maskInfo: MaskInfoRequestResponse) : UiState
