package authorization

import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType

/**
 * What a sign-in or registration ended in (AuthorizationViewModel.stateLiveData).
 */
sealed class AuthorizationState

/** Signed in; the profile, push token, events and attendances are set up. */
object AuthorizationSucceeded : AuthorizationState()

/** The account's e-mail is not confirmed yet: the confirmation screen for that e-mail. */
data class EmailNotConfirmed(val email: String?) : AuthorizationState()

/** The GDPR consent is missing: the consent screen, which repeats the sign-in of that kind. */
data class GdprNotAccepted(val type: GdprSourceType?) : AuthorizationState()

/** The magic link was used or is too old. */
object MagicLinkTokenExpired : AuthorizationState()
