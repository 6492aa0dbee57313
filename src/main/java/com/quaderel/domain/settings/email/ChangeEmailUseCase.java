/*
 * Changes the user's email. It takes the current user from the user storage, runs a flatMap step
 * given this use case and the params, then a second stateless flatMap step. The chain is wrapped
 * by applySchedulers. The constructor hands the base class the main-thread scheduler, the facade's
 * io scheduler and 2.
 */
package com.quaderel.domain.settings.email;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.storage.users.UserStorage;

import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;

import params.ChangeEmailParams;
import adapters.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import profile.UpdateMyProfileUseCase;

import repository.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class ChangeEmailUseCase extends UseCase {

    public final LoginUserWithEmailUseCase loginUserWithEmailUseCase;
    public final UpdateMyProfileUseCase updateMyProfileUseCase;
    public final UserRepository userRepository;

    public ChangeEmailUseCase(UserRepository _userRepository, UpdateMyProfileUseCase _updateMyProfileUseCase, LoginUserWithEmailUseCase _loginUserWithEmailUseCase, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(_updateMyProfileUseCase, "_updateMyProfileUseCase");
        Intrinsics.checkNotNullParameter(_loginUserWithEmailUseCase, "_loginUserWithEmailUseCase");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
        this.updateMyProfileUseCase = _updateMyProfileUseCase;
        this.loginUserWithEmailUseCase = _loginUserWithEmailUseCase;
    }

    public final Single changeEmail(ChangeEmailParams argument) {
        // firstOrError takes only the first user value and ends the observation; if the stream
        // completes empty it errors with NoSuchElementException. The cast requires the repository
        // to be a UserStorage.
        Single map = ((UserStorage) userRepository).observeUser().firstOrError().flatMap(new FunctionAdapter(1, new ChangeEmailUseCaseExecute1(this, argument)));

        // The second step is one shared INSTANCE given no arguments, so it works only from the
        // first step's output.
        return applySchedulers(map.flatMap(new FunctionAdapter(2, ChangeEmailUseCaseExecute2.INSTANCE)));
    }

}
