package leadscan

import com.quaderel.data.database.model.leadscan.LeadScanFormDB
import com.quaderel.data.database.model.leadscan.LeadScanFormFieldDB

/**
 * Lead scan form rows with their field rows (linked to their form by leadScanFormId).
 */
data class LeadScanFormWrapper(
    @JvmField val formsDB: List<LeadScanFormDB>,
    @JvmField val formFieldsDB: List<LeadScanFormFieldDB>,
)
