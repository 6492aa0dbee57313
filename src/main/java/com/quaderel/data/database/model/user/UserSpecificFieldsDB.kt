package com.quaderel.data.database.model.user

import com.quaderel.data.rest.model.user.UserSpecificFieldsResponse

/**
 * A row of user_specific_fields (key userId, eventId): the user's event-specific fields, stored
 * as one JSON text column through converter.SpecificFieldsConverter.
 */
data class UserSpecificFieldsDB(
    @JvmField val eventId: Int,
    @JvmField val userId: String,
    @JvmField val specificFields: List<UserSpecificFieldsResponse>,
)
