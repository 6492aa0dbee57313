/*
 * Immutable record of a meeting request from fromUserId to toUserId within a component, holding
 * its status, optional session, message and place.
 */
package com.quaderel.data.database.model.pelravan

import matching.ComponentType
import app.db.model.TagDB
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel

/**
 * Start and end timestamps are nullable, as are place and customPlaceName, so a meeting may have
 * no set time or location.
 */
data class PelraVanMeetingDB(
    val id : Int,
    val componentId : Int,
    val meetingSessionId : Int?,
    val fromUserId : String,
    val toUserId : String,
    val status : PelraVanMeetingStatusDomainModel,
    val startTimestamp : Long?,
    val endTimestamp : Long?,
    val message : String?,
    val place : TagDB?,
    val customPlaceName : String?,
    val pelraVanType : ComponentType
)
