package partners

/** The partners component whose stored categories are observed. */
data class ObservePartnerCategoriesDomainBody(
    @JvmField val componentId: Int,
)
