package state

import app.consent.DeleteCardSignal
import com.philips.respironics.learn.VideoResponse

/** Outcomes of a learn video load (LearnUseCase.getLearnResponse) besides its start, end and error. */
sealed class VideoSignal : DeleteCardSignal() {
    /** The videos of each requested tag set. */
    class SuccessSignal(val data: List<VideoResponse>) : VideoSignal()
}
