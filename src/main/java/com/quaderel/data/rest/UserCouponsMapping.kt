package com.quaderel.data.rest

import com.quaderel.data.database.model.eventcoupon.EventCouponDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.melrovio.EventCouponResponse

internal class UserCouponsMapping : (Any?) -> Any? {

    /**
     * Copies each field into EventCouponDB, converting only picture, through toAttachmentDB. expiresAt,
     * isUsed and qrCode are stored as received, without parsing.
     */
    override fun invoke(p1: Any?): Any? =
        (p1 as List<EventCouponResponse>).map { eventCouponResponse ->
            EventCouponDB(
                id = eventCouponResponse.id,
                eventId = eventCouponResponse.eventId,
                name = eventCouponResponse.name,
                picture = RestModelMapper.toAttachmentDB(eventCouponResponse.picture),
                description = eventCouponResponse.description,
                expiresAt = eventCouponResponse.expiresAt,
                isUsed = eventCouponResponse.isUsed,
                qrCode = eventCouponResponse.qrCode,
            )
        }
}
