package params

/**
 * A change of the signed-in user's e-mail: the new address and the current password, which
 * confirms the change.
 */
data class ChangeEmailParams(@JvmField val email: String, @JvmField val password: String)
