package com.quaderel.domain.forms.model

/**
 * The input kind of a lead scan form field (stored by name).
 */
enum class LeadScanFormFieldType {
    CHECKBOX,
    STARS,
    INFORMATION,
    TEXT,
}
