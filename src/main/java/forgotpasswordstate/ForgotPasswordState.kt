package forgotpasswordstate

/** What the forgot password screen shows (ForgotPasswordViewModel.statusLiveData). */
sealed class ForgotPasswordState

/** The e-mail with the password reset link was sent. */
object ResetLinkSent : ForgotPasswordState()
