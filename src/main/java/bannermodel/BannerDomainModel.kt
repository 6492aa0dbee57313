package bannermodel

import com.quaderel.domain.attachment.AttachmentDomainModel
import placements.BannerPlacement
import java.io.Serializable

/**
 * A banner of an event's banner component, as stored in the banners table: where it is shown
 * (top, bottom, popup), the picture, and the component or web page it leads to.
 */
data class BannerDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val eventId: Int,
    @JvmField val targetComponentId: Int?,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val placement: BannerPlacement,
    @JvmField val redirectUrl: String,
    @JvmField val image: AttachmentDomainModel?,
) : Serializable
