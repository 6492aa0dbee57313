package consentsstate

/**
 * States of the consents dialog.
 */
sealed class ConsentsState

/** The answers were saved (system consents) or taken for the join request (event consents). */
object ConsentsSaved : ConsentsState()
