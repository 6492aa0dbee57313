/*
 * Wraps a component and a nullable deep link as the arguments for the social media action, writing
 * them into a Bundle under "component" and "deep_link".
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalSocialMediaFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_socialMediaFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Checking ComponentDomainModel::class rather than the object's own class fixes the
            // branch for all instances, including subclasses that add Parcelable themselves.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null value is stored as a null entry under the key.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
