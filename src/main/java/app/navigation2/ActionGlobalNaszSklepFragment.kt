/*
 * Packs the single required component into the argument Bundle for the action
 * R.id.action_global_naszSklepFragment. There is no deep link or other argument.
 * NavController.navigate uses the action id to find the graph action and passes this Bundle on.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalNaszSklepFragment(
    val component: ComponentDomainModel,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_naszSklepFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, on the declared class, so a type that implements both
            // interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                // If the component type fits neither interface, getArguments throws and this
                // action cannot be navigated.
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
