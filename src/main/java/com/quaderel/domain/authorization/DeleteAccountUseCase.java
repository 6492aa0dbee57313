package com.quaderel.domain.authorization;

import com.quaderel.data.rest.RestAuthApiManager;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import auth.AuthRepository;

import adapters.FunctionAdapter;

import storage.StorageRepositoryImpl;

import repository.AuthorizationRepository;
import repository.StorageRepository;

import er.d_2;

import qq.u_2;

import facadeimpl.SchedulersFacadeImpl;

/**
 * Deletes the account of an authorized user. The server call is followed by a callback that gets
 * this use case.
 */
public final class DeleteAccountUseCase extends UseCase {

    public final AuthRepository authRepository;
    public final AuthorizationRepository authorizationRepository;
    public final StorageRepository storageRepository;

    public DeleteAccountUseCase(
            SchedulersFacade schedulersFacade,
            AuthRepository _authRepository,
            AuthorizationRepository _authorizationRepository,
            StorageRepository _storageRepository
    ) {
        // A null or non-SchedulersFacadeImpl facade fails here, before the checks below run.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 3);
        aq.a_2.f(schedulersFacade, "schedulersFacade");
        aq.a_2.f(_authRepository, "_authRepository");
        aq.a_2.f(_authorizationRepository, "_authorizationRepository");
        aq.a_2.f(_storageRepository, "_storageRepository");
        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
        this.storageRepository = _storageRepository;
    }

    public final u_2 execute() {
        // This check runs when execute is called, not on subscription. An unauthorized caller gets
        // the IllegalStateException thrown directly, not as a stream error.
        if (!((StorageRepositoryImpl) authorizationRepository).isAuthorized()) {
            throw new IllegalStateException("Can't delete account, because user is not authorized");
        }
        // Needs authRepository to be a RestAuthApiManager; the check above needs
        // authorizationRepository to be a StorageRepositoryImpl.
        return applySchedulers(new d_2(((RestAuthApiManager) authRepository).deleteUser(), new FunctionAdapter(28, new DeleteAccountUseCase$execute$1(this)), 3));
    }
}
