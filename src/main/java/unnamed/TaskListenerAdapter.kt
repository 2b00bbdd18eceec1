package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's outcome to a function: as a success listener, the task's result; as a failure
 * listener, the failure's message (a `(String) -> Unit`). kind numbers the call site.
 */
class TaskListenerAdapter(private val kind: Int, private val callback: Function1<*, Unit>) :
    OnSuccessListener<Any?>, OnFailureListener {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (callback as (Any?) -> Unit)(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        (callback as (String) -> Unit)(e.message ?: e.toString())
    }
}
