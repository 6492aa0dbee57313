package emailupdate

/**
 * The outcome of ChangeEmailUseCase.
 */
sealed class UpdateEmailResult

/** The profile now has the new e-mail. */
object EmailUpdated : UpdateEmailResult()

/** The server kept the old e-mail. */
object EmailNotUpdated : UpdateEmailResult()
