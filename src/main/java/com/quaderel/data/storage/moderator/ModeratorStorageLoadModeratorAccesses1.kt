package com.quaderel.data.storage.moderator

import com.quaderel.data.database.model.moderator.ExhibitorModeratorDB
import com.quaderel.data.database.model.moderator.SpeakerModeratorDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.moderator.ModeratorAccessesResponse
import storage.StorageRepositoryImpl

/**
 * loadModeratorAccesses: in one transaction, stores the exhibitors and speakers the user moderates
 * (those already stored are kept) and replaces the user's moderator rows by the answer's. The rows
 * name the signed-in user, whose users row must be stored.
 */
class ModeratorStorageLoadModeratorAccesses1(private val storage: ModeratorStorage) : (ModeratorAccessesResponse) -> Unit {

    override fun invoke(response: ModeratorAccessesResponse) {
        val userId = (storage.userSession as StorageRepositoryImpl).currentUserId ?: return
        val exhibitors = response.exhibitors.orEmpty().map { RestModelMapper.toExhibitorDB(it) }
        val speakers = response.speakers.orEmpty().map { RestModelMapper.toSpeakerWithDetails(it).speakerDB }
        storage.database.runInTransaction {
            storage.moderatorDao.insertAll(exhibitors)
            storage.speakerDao.insertAll(speakers)
            storage.moderatorMapper.replaceForUser(userId, exhibitors.map { ExhibitorModeratorDB(it.id, userId) })
            storage.cacheStore.replaceForUser(userId, speakers.map { SpeakerModeratorDB(it.id, userId) })
        }
    }
}
