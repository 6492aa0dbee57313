/*
 * Gets a new session from the stored refresh token, or logs the user out when no token is stored.
 * execute reads the token from the authorization storage preferences. An empty value routes to
 * LogOutUserUseCase, and any other value is sent to the REST manager's refreshToken. Each branch
 * ends in its own map callback, so either one yields the Single that execute returns.
 */
package com.quaderel.domain.authorization;

import com.quaderel.data.rest.RestAuthApiManager;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import repository.AuthRepository;

import adapters.FunctionAdapter;

import storage.StorageRepositoryImpl;

import repository.AuthorizationRepository;

import logout.LogOutUserUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import facadeimpl.SchedulersFacadeImpl;

public final class RefreshTokenUseCase extends UseCase {

    public final AuthorizationRepository authorizationRepository;
    public final AuthRepository authRepository;
    public final LogOutUserUseCase logOutUserUseCase;

    public RefreshTokenUseCase(
            SchedulersFacade schedulersFacade,
            AuthorizationRepository _authorizationRepository,
            AuthRepository _authRepository,
            LogOutUserUseCase _logOutUserUseCase
    ) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 3);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_logOutUserUseCase, "_logOutUserUseCase");
        this.authorizationRepository = _authorizationRepository;
        this.authRepository = _authRepository;
        this.logOutUserUseCase = _logOutUserUseCase;
    }

    public final Single execute() {
        StorageRepositoryImpl authorizationStorage = (StorageRepositoryImpl) authorizationRepository;
        // When the key is absent, the default is returned. A missing token and an empty stored
        // token both have length 0, so both take the logout branch. Intrinsics.checkNotNull throws
        // NullPointerException if the lookup still gives null.
        String refreshToken = authorizationStorage.preferences.getString("_preferences_refresh_token", "");
        Intrinsics.checkNotNull(refreshToken);
        Single result;
        if (refreshToken.length() == 0) {
            // No refresh token stored: log the user out
            result = applySchedulers(logOutUserUseCase.execute()).map(
                    new FunctionAdapter(29, RefreshTokenUseCase$execute$1.INSTANCE)
            );
        } else {
            // The token is read again under the same key and null-checked the same way before it
            // is sent. The map callback receives this use case.
            String storedRefreshToken = authorizationStorage.preferences.getString("_preferences_refresh_token", "");
            Intrinsics.checkNotNull(storedRefreshToken);
            result = applySchedulers(((RestAuthApiManager) authRepository).refreshToken(storedRefreshToken)).map(
                    new FunctionAdapter(0, new RefreshTokenUseCase$execute$2(this))
            );
        }
        return result;
    }
}
