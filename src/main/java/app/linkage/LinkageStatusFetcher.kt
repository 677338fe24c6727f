package app.linkage

import api.error.BaseApiManager
import com.philips.respironics.account.linkage.DMEDetailsResponse

/** The linkage repository the linkage use case holds (LinkageStatusApi). */
interface SecondarySink

/** Reads a linked provider's details by linkage id (gateway linkage/status/<id>). */
interface LinkageStatusFetcher : SecondarySink {
    suspend fun fetchLinkageStatus(id: String): BaseApiManager.ApiResult<DMEDetailsResponse>
}
