/*
 * Maps each banner response to a banner row. The placement string becomes one of three placement
 * objects, and the image goes through the shared attachment mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.banner.BannerResponse
import placements.BannerBottomPlacement
import placements.BannerPopupPlacement
import placements.BannerTopPlacement

internal class RestApiManagerLoadBanners1 :
    Function1<List<BannerResponse>, List<BannerDB>> {

    override fun invoke(response: List<BannerResponse>) = response.map {
        // A missing title becomes an empty string. A placement other than exactly "top", "bottom"
        // or "popup" throws, which fails the whole list.
        BannerDB(
            it.id,
            it.componentId,
            it.eventId,
            it.targetComponentId,
            it.order,
            it.title.orEmpty(),
            when (it.placement) {
                "top" -> BannerTopPlacement
                "bottom" -> BannerBottomPlacement
                "popup" -> BannerPopupPlacement
                else -> throw IllegalStateException("Unknown Banner placement type.")
            },
            it.redirectUrl,
            RestModelMapper.toAttachmentDB(it.image)
        )
    }
}
