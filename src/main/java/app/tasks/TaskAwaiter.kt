/*
 * Blocks the caller until a Play services Task completes, then returns its result or throws for
 * cancellation, failure or timeout.
 */
package app.tasks

import android.os.Looper
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object TaskAwaiter {

    @JvmField
    val continuationExecutor =
        kotlin.jvm.internal.e_2.d("awaitEvenIfOnMainThread task continuation executor")

    /**
     * Blocks until the task completes. On the main thread the wait is limited to 4 seconds.
     */
    @JvmStatic
    @Throws(InterruptedException::class, TimeoutException::class)
    fun <T> await(task: Task<T>): T {
        val latch = CountDownLatch(1)
        // The countdown runs on its own executor, so the latch is released even while the calling
        // thread is blocked.
        task.continueWith(continuationExecutor) { latch.countDown() }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(4L, TimeUnit.SECONDS)
        }
        else {
            latch.await()
        }
        if (task.isSuccessful) {
            return task.result
        }
        if (task.isCanceled) {
            throw CancellationException("Task is already canceled")
        }
        if (task.isComplete) {
            throw IllegalStateException(task.exception)
        }
        // Reached only when the main-thread wait ended after 4 seconds and the task was still
        // incomplete.
        throw TimeoutException()
    }
}
