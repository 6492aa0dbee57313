package com.quaderel.data.storage.users

import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import map.AppDatabase
import repository.StorageRepository
import repository.UserRepository
import user.FullUserWrapper

/**
 * The users repository: the signed-in user's profile from the server, kept in the users and
 * user_details rows (userDao = RoomDB.mapSettingsDao, AppComponent's entity13), read back by
 * observeUser and changed locally by deleteAvatar. AppComponent also hands it two more DAOs
 * (dao15, dao3) that no member written here needs.
 */
class UserStorage(
    @JvmField val restApiManager: RestApiManager,
    @JvmField val storageRepository: StorageRepository,
    @JvmField val userDao: AppDatabase,
) : UserRepository {

    /**
     * Fetches the signed-in user's profile, stores its rows and keeps its id as the current user
     * id.
     */
    override fun getMyProfile(): Single<FullUserWrapper> =
        restApiManager.getMyProfile()
            .doOnSuccess {
                userDao.storeFullUser(it)
                storageRepository.saveCurrentUserId(it.userDB.id)
            }

    /**
     * The stored current user (ChangeEmailUseCase takes its first value); emits again whenever
     * the rows change, nothing while no current user is stored.
     */
    override fun observeUser(): Observable<UserDomainModel> =
        userDao.observeFullUser(storageRepository.getCurrentUserId())
            .filter { it.isNotEmpty() }
            .map { toDomainUser(it[0]) }

    /**
     * Clears the current user's stored avatar (DeleteAvatarUseCase, once the server deleted the
     * avatar attachment). True when the user's row was changed.
     */
    fun deleteAvatar(): Single<Boolean> =
        Single.fromCallable { userDao.clearAvatar(storageRepository.getCurrentUserId()) > 0 }

    private fun toDomainUser(fullUser: FullUserWrapper): UserDomainModel {
        val details = fullUser.userDetailsDB
        return BookingReservationMapper.toDomainUser(fullUser.userDB).copy(
            email = details.email,
            country = details.country,
            biography = details.biography,
            phoneNumber = details.phoneNumber,
            facebookProfile = details.facebookUrl,
            twitterProfile = details.twitterUrl,
            linkedInProfile = details.linkedInUrl,
            youtubeProfile = details.youtubeProfile,
            instagramProfile = details.instagramProfile,
            showContactDetails = details.showContactDetails,
            whatIOffer = details.whatIOffer,
            whatINeed = details.whatINeed,
            externalUuid = details.externalUuid,
        )
    }
}
