/*
 * Packs a required component and an optional deep link into the argument Bundle for the action
 * R.id.action_global_adminPanelFragment. NavController.navigate uses this Bundle when it follows
 * that action.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalAdminPanelFragment(
    val component: ComponentDomainModel,
    val deepLink: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_adminPanelFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                // If the component type fits neither interface, getArguments throws, so this
                // action cannot be navigated.
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null deepLink is still written, as a null value under the key, not left out.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
