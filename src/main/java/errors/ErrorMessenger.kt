package errors

import androidx.lifecycle.MutableLiveData

/** Hands an error (a server error code or a message string id) to the screen's error event. */
object ErrorMessenger {
    fun post(errorCode: Int, event: MutableLiveData<Int>) {
        event.postValue(errorCode)
    }

    fun postError(errorCode: Int, event: MutableLiveData<Int>) = post(errorCode, event)
}
