package friends;

import io.reactivex.Single;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repositories.FriendsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * A page of the user's friends. The caller builds the page request from friendsStorage (FriendsStorage.getPage) and passes it through execute, which stores the page.
 */
public final class GetMyFriendsUseCase extends UseCase {

    public final FriendsRepository friendsStorage;

    public GetMyFriendsUseCase(FriendsRepository _friendsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsStorage = _friendsRepository;
    }

    public final <T> Single<T> execute(Single<T> page) {
        Intrinsics.checkNotNullParameter(page, "page");
        return applySchedulers(page);
    }
}
