/*
 * Takes no input: execute asks FriendsRepository.loadFriendInvitations for its Single and returns
 * it through applySchedulers, scheduled by the main-thread and io schedulers handed to UseCase.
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
 * Loads the open friend invitations (received and sent) from the server and stores them.
 */
public final class LoadFriendInvitationsUseCase extends UseCase {

    public final FriendsRepository friendsRepository;

    public LoadFriendInvitationsUseCase(FriendsRepository _friendsRepository, SchedulersFacade schedulersFacade) {
        // The cast to SchedulersFacadeImpl and the io() call run before these null checks, so a
        // null or differently typed facade fails in the super call.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    public final Single<Boolean> execute() {
        return applySchedulers(friendsRepository.loadFriendInvitations());
    }
}
