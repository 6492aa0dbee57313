package com.quaderel.data.storage.users

import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import repository.StorageRepository
import repository.UserRepository
import user.FullUserWrapper

/**
 * The users repository. Only the sign-in step is here: AppComponent also hands it the Room
 * database and two DAOs (user rows, read by observeUser / observeCurrentUser / deleteAvatar),
 * which come with the database step.
 */
class UserStorage(
    @JvmField val restApiManager: RestApiManager,
    @JvmField val storageRepository: StorageRepository,
) : UserRepository {

    /** Fetches the signed-in user's profile and keeps its id as the current user id. */
    override fun getMyProfile(): Single<FullUserWrapper> =
        restApiManager.getMyProfile()
            .doOnSuccess { storageRepository.saveCurrentUserId(it.userDB.id) }
}
