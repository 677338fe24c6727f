package app.learn

import com.philips.dreammapper.learn.viewmodel.EquipmentViewModel

import app.feed.model.DbDevice

import learn.video.VideoTagFilter

import kotlinx.coroutines.flow.FlowCollector

import state.DeleteCardSignal
import state.ErrorSignal
import state.VideoSignal.SuccessSignal

class EquipmentVideosCollector(private val model: EquipmentViewModel,
                               private val device: DbDevice?) : FlowCollector<DeleteCardSignal> {
    override suspend fun emit(value: DeleteCardSignal) {
        if (value is SuccessSignal) {
            // Responses matching neither tag are ignored; a later response for the same tag
            // overwrites the cache entry.
            value.data.forEach { res ->
                val tagWeAreLookingFor = "device-guide-fng"
                val secondTagWeAreLookingFor = "device-video-fng"

                when {
                    // A response holding both tags is cached only under the guide tag, because the
                    // first matching branch wins.
                    res.requestedTagSet.contains(tagWeAreLookingFor) -> {
                        // Cache the videos for future
                        model.repository.videosCache[tagWeAreLookingFor] = VideoTagFilter.filterByTag(tagWeAreLookingFor, res.videos)
                    }
                    res.requestedTagSet.contains(secondTagWeAreLookingFor) -> {
                        // Cache the other videos
                        model.repository.videosCache[secondTagWeAreLookingFor] = VideoTagFilter.filterByTag(secondTagWeAreLookingFor, res.videos)
                    }
                    else -> Unit
                }
            }
            // The device, possibly null, is posted after caching so observers can read the filled
            // cache.
            model.videos.postValue(device)
        } else if (value is ErrorSignal) {
            model.videos.postValue(device)
            model.postError(value.code)
        } else if (value is DeleteCardSignal.DeleteStarted) {
            model.loading.value = true
        } else if (value !is DeleteCardSignal.DeleteFinished) {
            model.videos.postValue(device)
            model.postError()
        } else {
            model.loading.value = false
        }
    }
}
