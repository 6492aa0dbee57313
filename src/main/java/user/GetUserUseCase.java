/*
 * Looks up one user by uuid through UserRepository.getUser and returns that Single with UseCase's
 * scheduler switch applied; the repository is the only state it keeps.
 */
package user;

import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Single;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Another user's profile from the server (the profile screen, an inbox thread's recipient).
 */
public final class GetUserUseCase extends UseCase {

    public final UserRepository userRepository;

    public GetUserUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
    }

    public final Single<UserDomainModel> execute(String userUuid) {
        // A null uuid stops here with a NullPointerException naming userUuid, so the repository is
        // never asked; any other string, empty or unknown, goes to getUser as it is.
        Intrinsics.checkNotNullParameter(userUuid, "userUuid");
        return applySchedulers(userRepository.getUser(userUuid));
    }
}
