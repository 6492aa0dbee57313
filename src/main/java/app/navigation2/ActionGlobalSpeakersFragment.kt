/*
 * Turns the speakers action's component and optional deep link into navigation arguments. Each
 * call of getArguments returns a separate Bundle, so changing one has no effect on later calls.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalSpeakersFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_speakersFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                // This is reached only when ComponentDomainModel implements neither interface, and
                // the message names that class.
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A missing deep link becomes a null entry rather than an absent key.
            result.putString("deep_link", this.deepLink)
            return result
        }
}
