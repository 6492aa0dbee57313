/*
 * Carries the notification to its details screen as a Serializable under "notification". toBundle
 * writes it, and fromBundle reads it back and rejects a bundle without it.
 */
package app.notifications

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.notifications.NotificationDomainModel

/** The notification details screen's argument: the notification shown ("notification"). */
data class NotificationDetailsFragmentArgs(val notification: NotificationDomainModel) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("notification", notification) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // Set before reading so the notification's class resolves through this class's loader.
            bundle.classLoader = NotificationDetailsFragmentArgs::class.java.classLoader
            // A missing key or a null value throws IllegalArgumentException; a value of another
            // type throws ClassCastException.
            val notification = bundle.getSerializable("notification") as NotificationDomainModel?
                ?: throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            return NotificationDetailsFragmentArgs(notification)
        }
    }
}
