/*
 * Loads the first coaching video for a tag and publishes it to observers, along with loading and
 * error signals. getVideos collects the use case's video-list flow on the given dispatcher inside
 * viewModelScope. Loaded lists fill the passed UI model, placeholder and idle states toggle the
 * inherited loading flag, and failures go to errorRes or postError.
 */
package com.philips.dreammapper.coaching.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.coaching.CoachingUiModel
import app.consent.OtherErrorState
import app.consent.UiState
import app.consent.VideoListState
import util.ErrorMessenger
import app.learn.LearnUseCase
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import com.philips.respironics.learn.VideoRequestBody
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ui.SingleLiveEvent

abstract class CoachingBaseViewModel(application: Application) : BaseViewModel(application) {
    /**
     * One-shot event, exposed read-only through videoModel.
     */
    val mutableVideoModel = SingleLiveEvent<CoachingUiModel>()
    var videoModel: LiveData<CoachingUiModel> = mutableVideoModel
    val mutableErrorRes = SingleLiveEvent<Int>()
    val errorRes: LiveData<Int> = mutableErrorRes


    fun getVideos(
        learnUseCase: LearnUseCase,
        dispatcher: CoroutineDispatcher,
        uiModel: CoachingUiModel,
        tag: String?
    ) {
        viewModelScope.launch(dispatcher) {
            // A null tag is sent as a single empty-string tag inside one nested list.
            learnUseCase.getVideoListInfo(VideoRequestBody(listOf(listOf(tag ?: "")), 1)).collect {
                when (it) {
                    is VideoListState.Loaded -> {
                        // Picks the first video of the first group, so an empty outer or inner
                        // list gives null and reports the generic server error.
                        val initialVideo = it.videos.firstOrNull()?.videos?.firstOrNull()
                        if (initialVideo == null) {
                            postError(R.string.GENERIC_SERVER_ERROR, false)
                        } else {
                            // Mutates the caller's uiModel in place, so observers receive that
                            // same instance.
                            uiModel.videoUrl = initialVideo.videoUniqueId
                            mutableVideoModel.value = uiModel
                        }
                    }
                    UiState.Placeholder -> {
                        loadingStateMutable.value = true
                    }
                    UiState.Idle -> {
                        loadingStateMutable.value = false
                    }
                    is OtherErrorState -> {
                        // The state's error code is routed into errorRes rather than through
                        // postError.
                        ErrorMessenger.post(it.errorCode, mutableErrorRes)
                    }
                    else -> {
                        postError(R.string.GENERIC_SERVER_ERROR, false)
                    }
                }
            }
        }
    }
}
