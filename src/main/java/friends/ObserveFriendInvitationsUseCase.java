/*
 * Exposes FriendsRepository.observeFriendInvitations as an Observable of invitation lists, passed
 * through applySchedulers like the Single-returning friends use cases; the constructor sets up
 * UseCase with the main-thread and io schedulers.
 */
package friends;

import com.quaderel.data.storage.friends.Invitation;

import io.reactivex.Observable;

import java.util.List;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repositories.FriendsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored open friend invitations with their users, again on every change.
 */
public final class ObserveFriendInvitationsUseCase extends UseCase {

    public final FriendsRepository friendsRepository;

    public ObserveFriendInvitationsUseCase(FriendsRepository _friendsRepository, SchedulersFacade schedulersFacade) {
        // io() is reached through a cast, so only a SchedulersFacadeImpl works, and a null facade
        // fails before the checks below.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    public final Observable<List<Invitation>> execute() {
        return applySchedulers(friendsRepository.observeFriendInvitations());
    }
}
