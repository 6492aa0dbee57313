/*
 * Gives a view model the signed-in user's stream from UserRepository.observeUser, with UseCase's
 * scheduler switch applied. The constructor only checks and keeps its inputs, and each execute
 * call asks the repository for the stream again.
 */
package user;

import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Observable;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored signed-in user (its profile as stored at sign-in or by the last edit), again on every change.
 */
public final class GetMyProfileUseCase extends UseCase {

    public final UserRepository userRepository;

    public GetMyProfileUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        // The facade must be a SchedulersFacadeImpl, or this cast throws ClassCastException; its
        // io scheduler becomes the work scheduler.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
    }

    public final Observable<UserDomainModel> execute() {
        return applySchedulers(userRepository.observeUser());
    }
}
