package app.consent

import com.philips.respironics.learn.VideoResponse

/** The learn video list (POST V004/Contentful/Videos): the videos of each requested tag set, or none. */
sealed class VideoListState : UiState {
    data class Loaded(val videos: List<VideoResponse>) : VideoListState()

    object Empty : VideoListState()
}
