package tracking

import analytics.AnalyticsExtensions
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.firebase.analytics.ViewTag

/**
 * Measures how long a screen is on: the time from [start] to [stop] is logged as a
 * screen_on_time event carrying the screen's [viewTag] (and the component id and item identifier
 * when given). [attachTo] runs start on every resume and stop on every pause of the owner.
 */
class ViewTagTracker(
    val viewTag: ViewTag,
    val componentId: Int?,
    val identifier: String?
) : LifecycleEventObserver {

    private var startedAt: Long? = null

    fun attachTo(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> start(null)
            Lifecycle.Event.ON_PAUSE -> stop()
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {
            }
        }
    }

    /**
     * Starts the clock at [startTime] (SystemClock.elapsedRealtime milliseconds), or now when null.
     */
    fun start(startTime: Long?) {
        startedAt = startTime ?: SystemClock.elapsedRealtime()
    }

    /**
     * Logs the time since [start] and stops the clock. Does nothing when the clock is not running.
     */
    fun stop() {
        val start = startedAt ?: return
        startedAt = null
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, viewTag.value)
        componentId?.let { params.putInt("component_id", it) }
        identifier?.let { params.putString("identifier", it) }
        params.putLong("duration_ms", SystemClock.elapsedRealtime() - start)
        AnalyticsExtensions.firebaseAnalytics.logEvent("screen_on_time", params)
    }
}
