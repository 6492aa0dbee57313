/*
 * Describes one Navigation-library action and packs its five values into the argument Bundle for
 * its destination. A caller builds an instance and passes it to NavController.navigate, which uses
 * getActionId to find the action in the navigation graph and getArguments for the destination's
 * arguments. Each value goes under a fixed snake_case key, so any code that reads this bundle must
 * use the same strings.
 */
package app.navigation.lead

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionNewLeadFragmentToLeadScanFragment(
    val component: ComponentDomainModel,
    val user: UserDomainModel?,
    val deepLink: String?,
    val domainBody: GetEventUserDomainBody?,
    val popRootView: Boolean,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_newLeadFragment_to_leadScanFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the declared class, not on the instance, so every call takes the
            // same branch. If ComponentDomainModel implemented both interfaces, the Parcelable
            // branch would win because it is tested first.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                // component is required. If its type is neither Parcelable nor Serializable,
                // building the arguments throws here, so navigating with this action fails.
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // user and domainBody have no else branch. If their type fits neither interface, the
            // key is simply not written. A null user passes the nullable cast and is stored as a
            // null value.
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            }
            result.putString("deep_link", this.deepLink)
            if (Parcelable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putParcelable("domain_body", this.domainBody as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putSerializable("domain_body", this.domainBody as Serializable?)
            }
            // popRootView is always written, so the flag is present whether it is true or false.
            result.putBoolean("pop_root_view", this.popRootView)
            return result
        }
}
