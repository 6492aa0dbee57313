package com.quaderel.domain.pelravan.model

import java.io.Serializable

/** A meeting place offered by a business matching component. */
data class PelraVanPlaceTagDomainModel(
    @JvmField val id: Int,
    @JvmField val placeId: String,
    @JvmField val name: String,
    @JvmField val amount: Int
) : Serializable
