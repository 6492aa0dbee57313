package com.quaderel.app.ui.global.joinevent

/**
 * What JoinEventActivity does next (JoinEventViewModel.joinEventLiveData, posted by the view model
 * and by ViewModelResultCallback type 9).
 */
sealed class JoinEventUIState

/** The user joined: the screen closes and MainActivity opens the event. */
object JoinEventFinished : JoinEventUIState()

/** Joining needs a signed-in user: the sign-in screen opens. */
object AuthorizeRequired : JoinEventUIState()

/** The access code popup opens; [joinUnavailable] shows its error (the code typed was wrong). */
data class ShowAccessCodePopup(val joinUnavailable: Boolean) : JoinEventUIState()

/** The access code was accepted: the popup closes and the join is sent again. */
object JoinEventWithoutWhitelist : JoinEventUIState()

/** The event lets in only the users on its white list: the request dialog opens. */
data class ShowWhiteListDialog(val message: String) : JoinEventUIState()

/** The event's consents must be answered first: the consents dialog opens. */
object ShowEventConsents : JoinEventUIState()
