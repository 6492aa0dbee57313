package fb

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel

/** The partner details' arguments: the partner and its partners component ([event]). */
data class PartnerDetailsFragmentArgs(val partnerId: Int, val event: ComponentDomainModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PartnerDetailsFragmentArgs(bundle.getInt("partner_id"), bundle.getSerializable("event") as ComponentDomainModel)
    }
}
