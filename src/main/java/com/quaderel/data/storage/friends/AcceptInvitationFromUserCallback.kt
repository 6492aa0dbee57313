package com.quaderel.data.storage.friends

import app.db.model.AttachmentDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.domain.user.UserDomainModel
import friend.FriendInvitationsWrapper

/**
 * [Function1] implementation that saves the user whose invitation was accepted to the local database
 * and publishes the result.
 */
internal class AcceptInvitationFromUserCallback(
    private val storage: FriendsStorage,
    private val user: UserDomainModel,
) : Function1<FriendInvitationsWrapper, Unit> {

    override fun invoke(result: FriendInvitationsWrapper) {
        // A null tag list is stored as an empty list, and filter tags are always stored empty,
        // whatever the domain model holds.
        val newUserDB = UserDB(
            id = user.id,
            firstName = user.firstName,
            lastName = user.lastName,
            qrCode = user.qrCode,
            position = user.position,
            company = user.company,
            attachment = user.avatarAttachment?.let {
                AttachmentDB(it.id, it.fileUrl, it.thumbnail200Url, it.thumbnail750Url, it.contentType, it.height, it.width, it.size)
            },
            tags = user.tags?.map {
                UserTagDB(it.id, it.name, it.priority, it.eventId, it.colorHex)
            } ?: emptyList(),
            pelraVanFilterTags = emptyList(),
        )

        // The user is saved before the result is published, and the result is published whatever
        // it holds.
        storage.database.runInTransaction(Runnable { storage.storeFriends(listOf(newUserDB)) })

        storage.publishResult(result)
    }
}
