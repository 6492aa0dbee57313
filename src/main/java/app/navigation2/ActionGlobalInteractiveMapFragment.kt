/*
 * Wraps a component and an optional deep link as the navigation action to the interactive map. The
 * action id comes from getActionId, and each getArguments call returns a new argument Bundle.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalInteractiveMapFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_interactiveMapFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // When deepLink is null, the Bundle still holds the deep_link key mapped to null, next
            // to the component.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
