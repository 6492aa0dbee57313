package validation

import javax.inject.Provider

/**
 * Checks a message typed to be sent (a discussion question): it must have some text. AppComponent
 * hands it on as its own provider (MessageValidator.INSTANCE).
 */
object MessageValidator : Provider<MessageValidator> {

    fun isValid(message: String?): Boolean = !message.isNullOrBlank()

    override fun get(): MessageValidator = this
}
