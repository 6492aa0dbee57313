package changeemailstate

/** What the change e-mail screen shows (ChangeEmailViewModel.changeEmailLiveData). */
sealed class ChangeEmailState

/** The account has its new e-mail address. */
object EmailChanged : ChangeEmailState()
