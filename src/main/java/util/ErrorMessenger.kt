package util

import androidx.lifecycle.MutableLiveData

/**
 * Hands an error (a server error code or a string resource id) to the screen's error LiveData.
 * Callers name it post, postError or showError; all three do the same. It sets the value at once:
 * the callers are the view models' flow collectors, which set their other LiveData values
 * (loading flags) directly on the same thread, so the error reaches the screen in order with them.
 */
object ErrorMessenger {
    @JvmStatic
    fun post(error: Int, target: MutableLiveData<Int>) {
        target.value = error
    }

    @JvmStatic
    fun postError(error: Int, target: MutableLiveData<Int>) = post(error, target)

    @JvmStatic
    fun showError(error: Int, target: MutableLiveData<Int>) = post(error, target)
}
