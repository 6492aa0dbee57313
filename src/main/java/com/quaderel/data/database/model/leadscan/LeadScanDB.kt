package com.quaderel.data.database.model.leadscan

/**
 * A row of lead_scans (key lead_scan_id): one scanned contact with its note, star rating and the
 * custom form responses (field id to answer), stored as JSON text.
 */
data class LeadScanDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val userIdentityToken: String,
    @JvmField val email: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val country: String?,
    @JvmField val biography: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val whatIOffer: String?,
    @JvmField val whatINeed: String?,
    @JvmField val facebookUrl: String?,
    @JvmField val twitterUrl: String?,
    @JvmField val linkedInUrl: String?,
    @JvmField val youtubeUrl: String?,
    @JvmField val instagramUrl: String?,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val updatedAtTimestamp: Long,
    @JvmField val note: String,
    @JvmField val rating: Int,
    @JvmField val responses: Map<String, String>,
)
