/*
 * Gives the event info destination its component as the only argument, with no deep link key in
 * the Bundle.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalEventInfoFragment(
    val component: ComponentDomainModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_eventInfoFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on ComponentDomainModel's class, so whether a call writes a
            // Parcelable, writes a Serializable or throws is the same for every instance.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                // Throwing here means no partial Bundle is handed back.
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
