/*
 * Packs a required component and an optional deep link into the argument Bundle for the action
 * R.id.action_global_moderatorFragment. NavController.navigate uses this Bundle when it follows
 * that action.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalModeratorFragment(
    val component: ComponentDomainModel,
    val deepLink: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_moderatorFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                // The component type must be Parcelable or Serializable. Otherwise getArguments
                // throws and navigation with this action fails.
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null deepLink is written as a null value, so the key is always present.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
