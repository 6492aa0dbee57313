package validation

/** Checks a message typed to be sent (a discussion question): it must have some text. */
object MessageValidator {

    fun isValid(message: String?): Boolean = !message.isNullOrBlank()
}
