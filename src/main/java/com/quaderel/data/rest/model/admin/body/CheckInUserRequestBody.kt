package com.quaderel.data.rest.model.admin.body

import com.google.gson.annotations.SerializedName

/**
 * Body of a user check-in lookup at events/{event_id}/checkin/user/{user_uuid}: the hash of the
 * scanned user QR code, which proves the code was shown by that user.
 */
class CheckInUserRequestBody(
    @SerializedName("user_hash") val userHash: String,
)
