package repository;

import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import user.FullUserWrapper;

/**
 * The signed-in user's profile. LoadMyProfileUseCase (the step right after sign-in) calls
 * getMyProfile through it; com.quaderel.data.storage.users.UserStorage implements it (other
 * callers cast to UserStorage for the rest).
 */
public interface UserRepository {

    /**
     * Fetches the signed-in user's profile from the server and keeps the user's id as the current
     * user id.
     */
    Single<FullUserWrapper> getMyProfile();

    /** Another user's profile from the server. */
    Single<UserDomainModel> getUser(String userUuid);

    /** The stored signed-in user, again whenever the stored rows change. */
    Observable<UserDomainModel> observeUser();
}
