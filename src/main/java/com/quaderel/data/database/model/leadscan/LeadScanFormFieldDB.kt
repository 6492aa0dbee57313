package com.quaderel.data.database.model.leadscan

import com.quaderel.domain.forms.model.LeadScanFormFieldType

/**
 * A row of lead_scan_form_fields (key lead_scan_form_field_id, null until stored); type is
 * stored as the enum name.
 */
data class LeadScanFormFieldDB(
    @JvmField val id: Int?,
    @JvmField val fieldId: String,
    @JvmField val leadScanFormId: Int,
    @JvmField val order: Int,
    @JvmField val label: String,
    @JvmField val type: LeadScanFormFieldType,
)
