package com.quaderel.domain.authorization;

import com.quaderel.data.rest.RestAuthApiManager;

import schedulers.SchedulersFacade;

import usecase.UseCase;

import auth.AuthRepository;

import adapters.FunctionAdapter;

import storage.StorageRepositoryImpl;

import repository.AuthorizationRepository;

import logout.LogOutUserUseCase;
import logout.UserProfileListener;

import qq.u_2;

import facadeimpl.SchedulersFacadeImpl;

/**
 * Refreshes the session with the stored refresh token, or logs the user out when none is stored.
 */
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
        // A null or non-SchedulersFacadeImpl facade fails here, before the checks below run.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 3);
        aq.a_2.f(schedulersFacade, "schedulersFacade");
        aq.a_2.f(_authorizationRepository, "_authorizationRepository");
        aq.a_2.f(_authRepository, "_authRepository");
        aq.a_2.f(_logOutUserUseCase, "_logOutUserUseCase");
        this.authorizationRepository = _authorizationRepository;
        this.authRepository = _authRepository;
        this.logOutUserUseCase = _logOutUserUseCase;
    }

    public final u_2 execute() {
        StorageRepositoryImpl authorizationStorage = (StorageRepositoryImpl) authorizationRepository;
        // The empty default means a missing key and a stored empty value both take the logout
        // branch.
        String refreshToken = authorizationStorage.preferences.getString("_preferences_refresh_token", "");
        aq.a_2.c(refreshToken);
        io.reactivex.internal.operators.single.c_2 result;
        // Both branches apply the schedulers to the inner stream only. The wrapper built around it
        // is returned without applySchedulers.
        if (refreshToken.length() == 0) {
            // No refresh token stored: log the user out
            result = new io.reactivex.internal.operators.single.c_2(
                    applySchedulers(logOutUserUseCase.execute()),
                    new FunctionAdapter(29, RefreshTokenUseCase$execute$1.INSTANCE),
                    2
            );
        } else {
            // Same key and default as above, so this matches the value just checked unless the
            // preferences change in between.
            String storedRefreshToken = authorizationStorage.preferences.getString("_preferences_refresh_token", "");
            aq.a_2.c(storedRefreshToken);
            result = new io.reactivex.internal.operators.single.c_2(
                    applySchedulers(((RestAuthApiManager) authRepository).refreshToken(storedRefreshToken)),
                    new UserProfileListener(0, new RefreshTokenUseCase$execute$2(this)),
                    2
            );
        }
        return result;
    }
}
