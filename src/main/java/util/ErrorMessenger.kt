package util

import androidx.lifecycle.MutableLiveData

/** Hands an error (a server error code or a string resource id) to the screen's error LiveData. */
object ErrorMessenger {
    @JvmStatic
    fun post(error: Int, target: MutableLiveData<Int>) {
        target.value = error
    }
}
