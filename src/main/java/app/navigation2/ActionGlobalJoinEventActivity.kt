/*
 * Bundles an event, a callbacks object and an optional transition key as the global action that
 * opens the join event activity. getArguments writes the event first, then transition_key, then
 * main_activity_callbacks. It chooses Parcelable or Serializable storage for each object by its
 * declared class.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.main.MainActivityCallbacks
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalJoinEventActivity(
    val event: EventDomainModel,
    val mainActivityCallbacks: MainActivityCallbacks,
    val transitionKey: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_joinEventActivity
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(EventDomainModel::class.java)) {
                result.putParcelable("event", this.event as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventDomainModel::class.java)) {
                result.putSerializable("event", this.event as Serializable)
            } else {
                throw UnsupportedOperationException(EventDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("transition_key", this.transitionKey)
            // The callbacks object goes through the same Parcelable or Serializable check as the
            // event. If MainActivityCallbacks fits neither, the call throws after event and
            // transition_key are already written, and that partial Bundle is never returned.
            if (Parcelable::class.java.isAssignableFrom(MainActivityCallbacks::class.java)) {
                result.putParcelable("main_activity_callbacks", this.mainActivityCallbacks as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MainActivityCallbacks::class.java)) {
                result.putSerializable("main_activity_callbacks", this.mainActivityCallbacks as Serializable)
            } else {
                throw UnsupportedOperationException(MainActivityCallbacks::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
