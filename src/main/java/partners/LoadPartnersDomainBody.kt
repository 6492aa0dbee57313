package partners

/**
 * The partners component whose categories, partners and contact persons are loaded from the server
 * (PartnersStorage.loadPartners); also the argument of the PartnersSyncTask that stores them.
 * lastUpdateDateForSync is passed to RestApiManager.getPartners, whose endpoint does not read it.
 */
data class LoadPartnersDomainBody(
    @JvmField val componentId: Int,
    @JvmField val lastUpdateDateForSync: Long? = null,
)
