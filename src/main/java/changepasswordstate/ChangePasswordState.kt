package changepasswordstate

/** What the change password screen shows (ChangePasswordViewModel.stateLiveData). */
sealed class ChangePasswordState

/** The server took the new password. */
object PasswordChanged : ChangePasswordState()
