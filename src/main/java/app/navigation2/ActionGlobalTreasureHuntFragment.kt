/*
 * Supplies the action id and arguments for navigating to the treasure hunt screen. It stores the
 * component and an optional deep link in a Bundle built anew on each getArguments call.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalTreasureHuntFragment(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_treasureHuntFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable storage wins when the declared type supports both interfaces. The cast
            // cannot fail because the branch is chosen by that same type.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("deep_link", this.deepLink)
            return result
        }
}
