/*
 * Turns a Play services Task completion into a resumed coroutine. A successful task with a
 * non-null result resumes with that string, and any failure or null result resumes with an empty
 * string rather than an exception.
 */
package app.pushnotification

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FetchTokenListener(
    private val continuation: CancellableContinuation<String>
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful && task.result != null) {
            continuation.resume(task.result!!)
        } else {
            continuation.resume("")
        }
    }
}
