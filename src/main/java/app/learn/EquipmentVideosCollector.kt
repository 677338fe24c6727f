/*
 * Turns each signal from the equipment video request into view model updates. On success it caches
 * the videos for two tags in the repository. Every outcome other than the loading markers posts
 * the device so the screen refreshes, and failures also post an error code.
 */
package app.learn

import com.philips.dreammapper.learn.viewmodel.EquipmentViewModel

import app.feed.model.DbDevice
import com.philips.respironics.learn.Videos

import learn.video.VideoTagFilter

import kotlinx.coroutines.flow.FlowCollector

import app.consent.DeleteCardSignal
import com.philips.sleepmapper.root.R
import state.ErrorSignal
import state.VideoSignal.SuccessSignal

class EquipmentVideosCollector(private val model: EquipmentViewModel,
                               private val device: DbDevice?) : FlowCollector<DeleteCardSignal> {
    override suspend fun emit(value: DeleteCardSignal) {
        if (value is SuccessSignal) {
            value.data.forEach { res ->
                val tagWeAreLookingFor = "device-guide-fng"
                val secondTagWeAreLookingFor = "device-video-fng"

                // The guide tag is checked first, so a response whose requested tags hold both
                // tags is cached only under the guide tag. Responses with neither tag are skipped.
                when {
                    res.requestedTagSet.contains(tagWeAreLookingFor) -> {
                        // Cache the videos for future
                        model.repository.videosCache[tagWeAreLookingFor] = VideoTagFilter.filterByTag(tagWeAreLookingFor, res.videos) as List<Videos>
                    }
                    res.requestedTagSet.contains(secondTagWeAreLookingFor) -> {
                        // Cache the other videos
                        model.repository.videosCache[secondTagWeAreLookingFor] = VideoTagFilter.filterByTag(secondTagWeAreLookingFor, res.videos) as List<Videos>
                    }
                    else -> Unit
                }
            }
            // The device is posted after the loop, so observers see the cache already filled. It
            // is posted even when no response matched a tag.
            model.mutableVideos.postValue(device)
        } else if (value is ErrorSignal) {
            model.mutableVideos.postValue(device)
            model.postError(value.code, true)
        } else if (value is DeleteCardSignal.DeleteStarted) {
            // The loading flag is assigned directly, while the video and error updates are posted.
            model.loadingStateMutable.value = true
        } else if (value !is DeleteCardSignal.DeleteFinished) {
            model.mutableVideos.postValue(device)
            model.postError(R.string.GENERIC_SERVER_ERROR, true)
        } else {
            model.loadingStateMutable.value = false
        }
    }
}
