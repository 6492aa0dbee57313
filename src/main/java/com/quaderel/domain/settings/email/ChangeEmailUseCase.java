package com.quaderel.domain.settings.email;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.storage.users.UserStorage;

import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;

import emailchange.ChangeEmailArgument;
import adapters.FunctionAdapter;

import intrinsics.Intrinsics;

import io.reactivex.internal.operators.single.c_2;
import io.reactivex.internal.operators.single.e_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import observables.ObservableToSingle;

import profile.UpdateMyProfileUseCase;

import repositories.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class ChangeEmailUseCase extends UseCase {

    public final LoginUserWithEmailUseCase loginUserWithEmailUseCase;
    public final UpdateMyProfileUseCase updateMyProfileUseCase;
    public final UserRepository userRepository;

    /**
     * The scheduler is read in the super call, so a null facade throws in the cast before its
     * named check.
     */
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

    /**
     * Turns the observed user stream into a Single and applies the change with the argument. The
     * second step is a shared instance that captures nothing from this call.
     */
    public final e_2 changeEmail(ChangeEmailArgument argument) {
        c_2 map = new c_2(new ObservableToSingle(((UserStorage) userRepository).observeUser()), new FunctionAdapter(1, new ChangeEmailUseCase$execute$1(this, argument)), 0);

        return applySchedulers(new c_2(map, new FunctionAdapter(2, ChangeEmailUseCase$execute$2.INSTANCE), 0));
    }

}
