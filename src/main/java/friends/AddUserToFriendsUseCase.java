/*
 * Wraps FriendsRepository.addUserToFriends for callers: execute passes the user's uuid to the
 * repository and returns the resulting Single through applySchedulers, with the main-thread and io
 * schedulers set up in the constructor.
 */
package friends;

import io.reactivex.Single;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repositories.FriendsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Invites a user to friends; the invitation lists the server answers with are stored.
 */
public final class AddUserToFriendsUseCase extends UseCase {

    public final FriendsRepository friendsRepository;

    public AddUserToFriendsUseCase(FriendsRepository _friendsRepository, SchedulersFacade schedulersFacade) {
        // The super call runs before the null checks, so a null facade throws on io(), and a
        // facade of another class throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    public final Single<Boolean> execute(String userUuid) {
        Intrinsics.checkNotNullParameter(userUuid, "userUuid");
        return applySchedulers(friendsRepository.addUserToFriends(userUuid));
    }
}
