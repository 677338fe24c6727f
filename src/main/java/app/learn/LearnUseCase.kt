/*
 * Fetches learn videos through the repository behind videoApi and keeps per-tag video maps.
 * getVideoListInfo and getLearnResponse make the same getVideoInfo call but frame it differently.
 * The first brackets the call with Placeholder and Idle and maps errors through errorMapper, while
 * the second brackets it with delete signals and passes the raw error code. filterVideosByTag
 * fills filteredVideosByTag, which troubleshootingVideos exposes.
 */
package app.learn

import app.consent.UiState
import app.consent.VideoListState
import app.consent.DeleteCardSignal
import state.ErrorSignal
import state.VideoSignal
import api.error.BaseApiManager.ApiResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.analysis.CodecUtils
import app.data.repository.MaskInformationRepository
import app.learn.repository.LearnVideoRepository
import com.philips.respironics.learn.VideoRequestBody
import com.philips.respironics.learn.VideoResponse
import com.philips.respironics.learn.Videos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import learn.video.VideoTagFilter
import selrofen.DeviceSettings
import wrapper.DelegatingWrapper
import wrapper.Wrapper

/** Supplies learn videos and mask information as flows of UI states. */
class LearnUseCase(
    val videoApi: Wrapper,
    val dataMapper: DeviceSettings,
    val maskInfoSource: MaskInformationRepository,
    val errorMapper: CodecUtils
) {
    @JvmField
    var responsesByTag = HashMap<String, List<VideoResponse>>()
    @JvmField
    val videosCache = HashMap<String, List<Videos>>()
    /**
     * Only filterVideosByTag writes this map and nothing clears it, so keys from earlier calls
     * stay until a later call overwrites them.
     */
    @JvmField
    val filteredVideosByTag = HashMap<String, List<Videos>>()
    /** The troubleshooting screen's videos by tag: those filterVideosByTag kept. */
    val troubleshootingVideos: HashMap<String, List<Videos>> get() = filteredVideosByTag

    fun getVideoListInfo(tagsList: VideoRequestBody): Flow<UiState> = flow {
        emit(UiState.Placeholder)
        // videoApi must be a DelegatingWrapper around a LearnVideoRepository, or these casts
        // throw.
        val repository = (videoApi as DelegatingWrapper).delegate as LearnVideoRepository
        // suspendCoroutineUninterceptedOrReturn hands this coroutine's continuation straight to
        // getVideoInfo, and apiCall turns the outcome into ApiSuccess or ApiError.
        when (val response = repository.apiCall { suspendCoroutineUninterceptedOrReturn { repository.learnVideoApi.getVideoInfo(repository.platformContext.authHeader(), tagsList, it) } }) {
            is ApiResult.ApiSuccess -> emit(VideoListState.Loaded(response.data))
            is ApiResult.ApiError -> emit(errorMapper.resolveResponse(response.errorType) { VideoListState.Empty } as UiState)
        }
        // Idle follows both outcomes, but not a thrown exception, which ends the flow before this
        // line.
        emit(UiState.Idle)
    }

    /**
     * The learn videos of [tagsList] as signals for the learn screens' collectors: DeleteStarted, then
     * the videos or the server's error code, then DeleteFinished.
     */
    fun getLearnResponse(tagsList: VideoRequestBody): Flow<DeleteCardSignal> = flow {
        emit(DeleteCardSignal.DeleteStarted)
        val repository = (videoApi as DelegatingWrapper).delegate as LearnVideoRepository
        when (val response = repository.apiCall { suspendCoroutineUninterceptedOrReturn { repository.learnVideoApi.getVideoInfo(repository.platformContext.authHeader(), tagsList, it) } }) {
            is ApiResult.ApiSuccess -> emit(VideoSignal.SuccessSignal(response.data))
            is ApiResult.ApiError -> emit(ErrorSignal(response.errorType.errorCode))
        }
        emit(DeleteCardSignal.DeleteFinished)
    }

    /**
     * Walks the responses in order and skips any with no videos. Each requested tag still in the
     * allowlist gets its filtered videos and is then removed from the list, so the first non-empty
     * response naming a tag wins. Example: response A asks for nasal-issues, and B asks for
     * nasal-issues and tubing-management; A fills nasal-issues and B fills only tubing-management.
     * Tags outside the list are ignored.
     */
    fun filterVideosByTag(data: List<VideoResponse>): HashMap<String, List<Videos>> {
        val videos = data
        val iterator = videos.listIterator()
        val list = mutableListOf(
            "correcting-mask-leaks",
            "getting-rid-of-pressure-points",
            "mask-issues-general-discomfort",
            "mask-and-tube-settings",
            "adjusting-ramp-settings",
            "adjusting-ramp-start-pressure",
            "tubing-management",
            "adjusting-humidifier",
            "nasal-issues",
            "waking-up-frequently",
            "feeling-gassy-or-bloated",
            "comfort-fitting-tips",
            "challenges-tips"
        )
        while (iterator.hasNext()) {
            val element = iterator.next()
            val dataList = element.videos
            if (dataList.isNotEmpty()) {
                val requestedTagSet = element.requestedTagSet
                for (tag in requestedTagSet) {
                    if (list.contains(tag)) {
                        val key = tag
                        val filteredByTag = VideoTagFilter.filterByTag(tag, dataList) as List<Videos>
                        filteredVideosByTag[key] = filteredByTag
                        list.remove(tag)
                    }
                }
            }
        }
        // Returns the shared field itself, so callers and troubleshootingVideos see the same map.
        return filteredVideosByTag
    }
}
