/*
 * Deletes the signed-in user's account. execute first checks authorization on the storage
 * implementation, then calls deleteUser on the REST manager. Only when that succeeds does it pass
 * the result to a doOnSuccess callback holding this use case, which can reach all three
 * repositories. The value emitted to the subscriber is left unchanged.
 */
package com.quaderel.domain.authorization;

import com.quaderel.data.rest.RestAuthApiManager;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import repository.AuthRepository;

import adapters.FunctionAdapter;

import storage.StorageRepositoryImpl;

import repository.AuthorizationRepository;
import repository.StorageRepository;


import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import facadeimpl.SchedulersFacadeImpl;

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
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 3);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
        this.storageRepository = _storageRepository;
    }

    public final Single execute() {
        // This check runs when execute is called, not on subscription. An unauthorized caller gets
        // IllegalStateException thrown directly and receives no Single. authorizationRepository
        // must be a StorageRepositoryImpl, or the cast throws first.
        if (!((StorageRepositoryImpl) authorizationRepository).isAuthorized()) {
            throw new IllegalStateException("Can't delete account, because user is not authorized");
        }
        // doOnSuccess is skipped when deleteUser errors, so the callback never fires for a failed
        // deletion. authRepository must be a RestAuthApiManager.
        return applySchedulers(((RestAuthApiManager) authRepository).deleteUser().doOnSuccess(new FunctionAdapter(28, new DeleteAccountUseCase$execute$1(this))));
    }
}
