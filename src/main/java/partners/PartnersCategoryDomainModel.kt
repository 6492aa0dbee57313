package partners

import java.io.Serializable

/** A category of partners of a partners component (a partners_categories row). */
data class PartnersCategoryDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val level: Int,
    @JvmField val order: Int,
    @JvmField val name: String,
) : Serializable
