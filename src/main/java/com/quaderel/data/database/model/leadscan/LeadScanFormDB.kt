package com.quaderel.data.database.model.leadscan

/**
 * A row of lead_scan_forms (key lead_scan_form_id, null until stored); formConfig is the form's
 * JSON configuration.
 */
data class LeadScanFormDB(
    @JvmField val id: Int?,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val formConfig: String,
    @JvmField val isDefault: Boolean,
    @JvmField val isDraft: Boolean,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val updatedAtTimestamp: Long,
)
