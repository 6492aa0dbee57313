/*
 * Carries a component and an optional deep link for the global action to the help desk screen.
 * Each call to getArguments turns them into a new Bundle keyed by fixed snake_case names.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalHelpDeskFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_helpDeskFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Which branch runs depends only on the declared type, so it is the same for all
            // instances. An unsupported type makes each call throw instead of returning a Bundle.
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
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("deep_link", deepLink)
            return result
        }
}
