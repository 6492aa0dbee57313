/*
 * Wraps the avatar-deletion use case as a function taking a Boolean.
 */
package com.quaderel.domain.user

import com.quaderel.data.storage.users.UserStorage

internal class DeleteAvatarHandler(
    private val useCase: DeleteAvatarUseCase
) : (Boolean) -> Any? {

    override fun invoke(p1: Boolean): Any? {
        // Throws ClassCastException unless userRepository is a UserStorage; p1 is ignored.
        return (useCase.userRepository as UserStorage).deleteAvatar()
    }

}
