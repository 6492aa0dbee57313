package com.quaderel.domain.venues.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import java.io.Serializable

/**
 * A venue of a venues component, as stored (VenueDB): latitude and longitude are the server's
 * text. Serializable, as the venue details screen takes it as an argument.
 */
data class VenueDomainModel(
    @JvmField val id: Int,
    @JvmField val venuesCategoryId: Int,
    @JvmField val name: String,
    @JvmField val website: String,
    @JvmField val address: String,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
    @JvmField val description: String,
    @JvmField val pinHex: String,
    @JvmField val iconHex: String,
    @JvmField val iconBackgroundHex: String,
    @JvmField val deepLink: String?,
    @JvmField val image: AttachmentDomainModel?,
    @JvmField val icon: ComponentIconDomainModel,
) : Serializable
