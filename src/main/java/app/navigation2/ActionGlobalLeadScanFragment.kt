/*
 * Packs a component, a deep link, a user and an event-user body into the argument Bundle for
 * R.id.action_global_leadScanFragment. Only component is required. The other three are nullable
 * and are written even when null. NavController.navigate reads the action id to pick the graph
 * action and passes this Bundle to its destination.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalLeadScanFragment(
    val component: ComponentDomainModel,
    val deepLink: String?,
    val user: UserDomainModel?,
    val domainBody: GetEventUserDomainBody?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_leadScanFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // with putParcelable. The test uses the declared class, so the branch never varies per
            // instance.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // deep_link is written before user and domain_body, but order does not matter because
            // the Bundle is keyed by name.
            result.putString("deep_link", this.deepLink)
            // With no else branch, a user type that is neither Parcelable nor Serializable leaves
            // the "user" key out instead of throwing. A null user goes through the nullable cast
            // and is stored as null.
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            }
            // domainBody follows the same rule as user: it is skipped if its type fits neither
            // interface, and stored as null when it is null.
            if (Parcelable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putParcelable("domain_body", this.domainBody as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putSerializable("domain_body", this.domainBody as Serializable?)
            }
            return result
        }
}
