package com.quaderel.domain.authorization;

import auth.LoginData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Stores the refreshed session (new access and refresh token); the result is true. */
final class RefreshTokenUseCase$execute$2 implements Function1<LoginData, Boolean> {
    final RefreshTokenUseCase this$0;

    RefreshTokenUseCase$execute$2(RefreshTokenUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Boolean invoke(LoginData loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        this$0.authorizationRepository.saveTokens(loginData.token, loginData.refreshToken);
        return true;
    }
}
