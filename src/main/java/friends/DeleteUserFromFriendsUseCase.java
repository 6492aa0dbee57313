/*
 * Turns a friend's uuid into a FriendsRepository.deleteUserFromFriends call and returns that
 * Single through applySchedulers; the constructor only checks and keeps the repository and sets up
 * UseCase's schedulers.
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
 * Removes a user from the friends, on the server and then in the stored friends.
 */
public final class DeleteUserFromFriendsUseCase extends UseCase {

    public final FriendsRepository friendsRepository;

    public DeleteUserFromFriendsUseCase(FriendsRepository _friendsRepository, SchedulersFacade schedulersFacade) {
        // Only a SchedulersFacadeImpl works here, because io() is called on the cast facade.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    /**
     * A null uuid throws NullPointerException naming "userUuid", so the repository never receives
     * null.
     */
    public final Single<Boolean> execute(String userUuid) {
        Intrinsics.checkNotNullParameter(userUuid, "userUuid");
        return applySchedulers(friendsRepository.deleteUserFromFriends(userUuid));
    }
}
