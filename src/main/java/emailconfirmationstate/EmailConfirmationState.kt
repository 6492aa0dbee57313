package emailconfirmationstate

/** What the e-mail confirmation screen shows (EmailConfirmationViewModel.statusLiveData). */
sealed class EmailConfirmationState

/** The confirmation e-mail was sent again. */
object ConfirmationEmailSent : EmailConfirmationState()
