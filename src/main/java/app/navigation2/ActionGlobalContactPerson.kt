/*
 * Carries a person and a toolbar title to the contact person destination through a Bundle that is
 * built fresh on each getArguments call.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalContactPerson(
    val contactPerson: IPerson,
    val toolbarTitle: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_contactPerson

    override fun getArguments(): Bundle {
            val result = Bundle()
            // IPerson's own type decides the branch, so this path is taken only if the interface
            // itself extends Parcelable. An implementing class that is Parcelable on its own still
            // falls through to the next checks.
            if (Parcelable::class.java.isAssignableFrom(IPerson::class.java)) {
                result.putParcelable("contact_person", this.contactPerson as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IPerson::class.java)) {
                result.putSerializable("contact_person", this.contactPerson as Serializable)
            } else {
                throw UnsupportedOperationException(
                    IPerson::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("toolbar_title", this.toolbarTitle)
            return result
        }
}
