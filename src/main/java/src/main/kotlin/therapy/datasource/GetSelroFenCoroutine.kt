package therapy.datasource

import api.error.BaseApiManager
import com.philips.respironics.selrofen.SelroFenResponse

suspend fun SelroFenProvider.getSelroFen(): BaseApiManager.ApiResult<SelroFenResponse> {
    // Unlike setDeviceFriendlyName, the request runs inside the apiCall block.
    return apiCall {
        selroFenApi.getSelroFenInfo(view.getAuthHeader())
    }
}
