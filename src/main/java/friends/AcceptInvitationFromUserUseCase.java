/*
 * Hands one FriendsRepository call to UseCase: execute builds the repository's Single for the
 * given user and returns it through applySchedulers, on the schedulers the constructor passed up.
 */
package friends;

import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Single;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repositories.FriendsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Accepts a received friend invitation: the user is stored as a friend and the invitation lists are stored again.
 */
public final class AcceptInvitationFromUserUseCase extends UseCase {

    public final FriendsRepository friendsRepository;

    public AcceptInvitationFromUserUseCase(FriendsRepository _friendsRepository, SchedulersFacade schedulersFacade) {
        // Because of this cast, any other SchedulersFacade implementation throws
        // ClassCastException here, and a null facade throws on io() before the null check below
        // runs.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    /**
     * A null user throws NullPointerException naming "user" before the repository is reached.
     */
    public final Single<Boolean> execute(UserDomainModel user) {
        Intrinsics.checkNotNullParameter(user, "user");
        return applySchedulers(friendsRepository.acceptInvitationFromUser(user));
    }
}
