package com.quaderel.data.storage.users

import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.user.UpdateUserBody
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import map.AppDatabase
import repository.StorageRepository
import repository.UserRepository
import resource.Resource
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

    /** Another user's profile from the server (the profile screen, an inbox thread's recipient). */
    override fun getUser(userUuid: String): Single<UserDomainModel> =
        restApiManager.getUser(userUuid).map { toDomainUser(it) }

    /**
     * The stored current user, Resource(null) while none is stored (EditProfileViewModel through
     * ObserveLocalCurrentUserUseCase).
     */
    fun observeCurrentUser(): Observable<Resource<UserDomainModel>> =
        userDao.observeFullUser(storageRepository.getCurrentUserId())
            .map { if (it.isEmpty()) Resource<UserDomainModel>(null) else Resource(toDomainUser(it[0])) }

    /**
     * Saves the profile on the server (PUT current_user) and stores the profile the server
     * answers with; true once stored.
     */
    fun updateMyProfile(user: UserDomainModel): Single<Boolean> =
        restApiManager.updateMyProfile(
            UpdateUserBody(
                firstName = user.firstName,
                lastName = user.lastName,
                email = user.email,
                position = user.position,
                company = user.company,
                country = user.country,
                biography = user.biography,
                phoneNumber = user.phoneNumber,
                whatIOffer = user.whatIOffer,
                whatINeed = user.whatINeed,
                facebookProfile = user.facebookProfile,
                twitterProfile = user.twitterProfile,
                linkedProfile = user.linkedInProfile,
                instagramProfile = user.instagramProfile,
                youtubeProfile = user.youtubeProfile,
                showContactDetails = user.showContactDetails,
                attachmentId = user.avatarAttachment?.id
            )
        ).map {
            userDao.storeFullUser(it)
            true
        }

    /**
     * The stored current user read once (GetLocalCurrentUserUseCase): Resource(null) when no user
     * id or no row of it is stored.
     */
    fun getLocalUser(): Single<Resource<UserDomainModel>> {
        val userId = storageRepository.getCurrentUserId() ?: return Single.just(Resource(null))
        return userDao.observeFullUser(userId)
            .firstOrError()
            .map { Resource(it.firstOrNull()?.let(::toDomainUser)) }
    }

    /**
     * Clears the current user's stored avatar (DeleteAvatarUseCase, once the server deleted the
     * avatar attachment). True when the user's row was changed.
     */
    fun deleteAvatar(): Single<Boolean> =
        Single.fromCallable { userDao.clearAvatar(storageRepository.getCurrentUserId()) > 0 }

    private fun toDomainUser(fullUser: FullUserWrapper): UserDomainModel = BookingReservationMapper.toDomainUser(fullUser)
}
