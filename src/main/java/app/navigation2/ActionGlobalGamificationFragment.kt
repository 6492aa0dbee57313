/*
 * Holds the component and optional deep link for the global action to the gamification screen and
 * turns them into navigation arguments. getActionId names the action, and getArguments writes both
 * values into a new Bundle on each call.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalGamificationFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_gamificationFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both is stored with
            // putParcelable under the same key.
            if (Parcelable::class.java.isAssignableFrom(
                    ComponentDomainModel::class.java
                )
            ) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    ComponentDomainModel::class.java
                )
            ) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("deep_link", this.deepLink)
            return result
        }
}
