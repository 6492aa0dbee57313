/*
 * Replaces one component's stored partner data with a fresh snapshot, in order: categories, then
 * partners, then contact persons. For each table, rows whose ids are missing from the snapshot are
 * deleted before the snapshot rows are inserted.
 */
package app.partners.storage

import partners.LoadPartnersDomainBody as PartnersSyncArgument
import com.quaderel.data.storage.partners.PartnersStorage
import syncdata.PartnersData

class PartnersSyncTask(
val partnersStorage: PartnersStorage,
val argument: PartnersSyncArgument,
val partnersData: PartnersData,
) : Runnable {

override fun run() {
partnersStorage.partnersCategoryDao.run {
this.deleteIfNotIn(
this.retrievePartnersCategoryIds(argument.componentId),
partnersData.categories.map { it.id },
)
this.insert(partnersData.categories)
}
partnersStorage.partnersDao.run {
this.deleteIfNotIn(
this.retrievePartnersIds(argument.componentId),
partnersData.partners.map { it.id },
)
this.insert(partnersData.partners)
}
// Existing contact persons are looked up by the snapshot's partner ids, not by the component id.
partnersStorage.contactPersonDao.run {
this.deleteIfNotIn(
this.retrieveContactPersonsIds(
partnersData.partners.map { it.id },
),
partnersData.contactPersons.map { it.id },
)
this.insert(partnersData.contactPersons)
}
}
}
