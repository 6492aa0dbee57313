package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class SerialTaskRunner(
    val executor: Executor,
) {
    val lock = Any()
    val threadLocal = ThreadLocal<Any>()
    var lastTask: Task<Any?> = Tasks.forResult(null)

    init {
        // Records the lock object in this thread-local on the executor's thread, so a thread that
        // runs this runner's tasks can be told apart from other threads.
        executor.execute {
            threadLocal.set(lock)
        }
    }

    // Runs the callable on the executor once every previously submitted task has finished.
    fun <T : Any?> submit(
        callable: Callable<T>,
    ): Task<T> = synchronized(lock) {
        // The continuation never reads the previous result, so an earlier failure or cancellation
        // does not stop this callable from running.
        val nextTask = lastTask.continueWith(
            executor,
            Continuation<Any?, T> { callable.call() },
        )

        // The tail always ends successfully with null, so the next submission waits for this one
        // to finish whatever its outcome.
        lastTask = nextTask.continueWith(
            executor,
            Continuation<T, Any?> { null },
        )
        nextTask
    }

    // Like submit, but the callable itself returns a task whose result is passed on.
    fun <T : Any?> submitAsync(
        callable: Callable<Task<T>>,
    ): Task<T> = synchronized(lock) {
        val nextTask = lastTask.continueWithTask(
            executor,
            Continuation<Any?, Task<T>> { callable.call() },
        )

        lastTask = nextTask.continueWith(
            executor,
            Continuation<T, Any?> { null },
        )
        nextTask
    }
}
