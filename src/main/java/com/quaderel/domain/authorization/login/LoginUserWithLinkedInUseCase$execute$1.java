package com.quaderel.domain.authorization.login;

import auth.LoginData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the session the sign-in with a LinkedIn token returned: its access token and refresh token go to the
 * authorization store. The signed-in flag is set later, once the rest of the sign-in succeeded.
 */
final class LoginUserWithLinkedInUseCase$execute$1 implements Function1<LoginData, Unit> {
    final LoginUserWithLinkedInUseCase this$0;

    LoginUserWithLinkedInUseCase$execute$1(LoginUserWithLinkedInUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Unit invoke(LoginData loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        this$0.authorizationRepository.saveTokens(loginData.token, loginData.refreshToken);
        return Unit.INSTANCE;
    }
}
