package magiclinkstate

/**
 * States of the magic-link request (AuthorizationViewModel.magicLinkStateLiveData).
 */
sealed class MagicLinkState

/** The link is on its way to the e-mail given. */
object MagicLinkSent : MagicLinkState()
