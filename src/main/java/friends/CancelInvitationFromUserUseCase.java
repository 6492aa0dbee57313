/*
 * Routes a user's uuid to FriendsRepository.rejectInvitationFromUser, the only repository call
 * here, and hands back its Single after applySchedulers, using the schedulers given to UseCase at
 * construction.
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
 * Declines a received friend invitation or withdraws a sent one; the invitation lists are stored again.
 */
public final class CancelInvitationFromUserUseCase extends UseCase {

    public final FriendsRepository friendsRepository;

    public CancelInvitationFromUserUseCase(FriendsRepository _friendsRepository, SchedulersFacade schedulersFacade) {
        // The facade must be a SchedulersFacadeImpl, since io() is reached through this cast; a
        // null one fails here, ahead of the Kotlin null check.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    public final Single<Boolean> execute(String userUuid) {
        Intrinsics.checkNotNullParameter(userUuid, "userUuid");
        return applySchedulers(friendsRepository.rejectInvitationFromUser(userUuid));
    }
}
