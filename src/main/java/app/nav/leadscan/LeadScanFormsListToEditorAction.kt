/*
 * Navigation direction from the lead-scan forms list to the form editor. getArguments packs
 * component under "component" and the optional leadForm under "lead_form". For each one it picks
 * putParcelable or putSerializable according to which interface the model class implements.
 */
package app.nav.leadscan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.leadscan.model.LeadScanFormDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class LeadScanFormsListToEditorAction(
    val component: ComponentDomainModel,
    val leadForm: LeadScanFormDomainModel? = null
): NavDirections {

    override fun getActionId(): Int = R.id.action_leadScanFormsListFragment_to_leadScanFormEditorFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // component's class must implement Parcelable or Serializable. If it implements
            // neither, UnsupportedOperationException is thrown when getArguments is called, not
            // when the action is created.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null leadForm is still written under "lead_form" as null. If the class implements
            // neither interface, the key is left out and nothing is thrown.
            if (Parcelable::class.java.isAssignableFrom(LeadScanFormDomainModel::class.java)) {
                result.putParcelable("lead_form", leadForm as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LeadScanFormDomainModel::class.java)) {
                result.putSerializable("lead_form", leadForm as Serializable?)
            }
            return result
        }

    /**
     * Uses a fixed action name rather than the class name.
     */
    override fun toString(): String =
        "ActionLeadScanFormsListFragmentToLeadScanFormEditorFragment(component=$component, leadForm=$leadForm)"
}
