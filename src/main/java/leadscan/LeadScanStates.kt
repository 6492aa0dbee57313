package leadscan

import com.quaderel.domain.leadscan.model.LeadScanDomainModel

/** What the lead scan screen's view model posts on its stateLiveData. */
sealed class LeadScanState

/** The leads were loaded again (a swipe refresh, or ViewModelCallback 3 after a change). */
object LeadScanRefreshedState : LeadScanState()

/** A lead was deleted. */
object LeadScanDeletedState : LeadScanState()

/** The leads as CSV text, to share. */
data class LeadScanExportedState(val csv: String) : LeadScanState()

/** The new-lead screen's lead was saved (new or changed). */
data class LeadSavedState(val lead: LeadScanDomainModel) : LeadScanState()
