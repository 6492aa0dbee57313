/*
 * Sends the exhibitors destination a component, an optional deep link and a flag named
 * popWithDeeplink, all packed into one new Bundle per getArguments call.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalExhibitorsFragment(
    val component: ComponentDomainModel,
    val deepLink: String?,
    val popWithDeeplink: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_exhibitorsFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch follows the declared type, not the runtime object.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The deep link key is written even when the value is null.
            result.putString("deep_link", this.deepLink)
            // The flag is a primitive, so it is always present; a reader sees false only when
            // false was passed.
            result.putBoolean("pop_with_deeplink", this.popWithDeeplink)
            return result
        }
}
