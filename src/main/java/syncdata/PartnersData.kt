package syncdata

import com.quaderel.data.database.model.partners.PartnerContactPersonDB
import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.database.model.partners.PartnersCategoryDB

/** What the server holds for one partners component, as rows to store (PartnersSyncTask). */
data class PartnersData(
    @JvmField val categories: List<PartnersCategoryDB>,
    @JvmField val partners: List<PartnerDB>,
    @JvmField val contactPersons: List<PartnerContactPersonDB>,
)
