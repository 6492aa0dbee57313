package leadscanstate

import leadscanforms.LeadScanFormsState

/** A lead form was deleted or made the default one (ViewModelResponseHandler 4). */
object LeadScanFormsUpdated : LeadScanFormsState
