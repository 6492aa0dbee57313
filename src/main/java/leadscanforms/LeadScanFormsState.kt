package leadscanforms

/** What the lead forms list's view model (LeadScanFormsListViewModel) posts on its stateLiveData. */
interface LeadScanFormsState

/** The forms were loaded again (a swipe refresh; ViewModelCallback 4). */
object LeadScanFormsRefreshedState : LeadScanFormsState
