/*
 * Turns a GetEventUserDomainBody into the arguments for the global action to the user actions
 * dialog. It is the only value written, under domain_body.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalUserActionsDialogFragment(val domainBody: GetEventUserDomainBody) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_userActionsDialogFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Because the check uses the declared class, a type that implements neither interface
            // makes every getArguments call throw UnsupportedOperationException. No empty Bundle
            // is returned in its place.
            if (Parcelable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putParcelable("domain_body", this.domainBody as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetEventUserDomainBody::class.java)) {
                result.putSerializable("domain_body", this.domainBody as Serializable)
            } else {
                throw UnsupportedOperationException(GetEventUserDomainBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
