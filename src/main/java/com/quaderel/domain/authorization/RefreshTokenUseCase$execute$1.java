package com.quaderel.domain.authorization;

import kotlin.jvm.functions.Function1;

/**
 * With no refresh token stored the user was logged out instead: the session was not refreshed,
 * so the result is false whatever the logout returned.
 */
final class RefreshTokenUseCase$execute$1 implements Function1<Object, Boolean> {
    static final RefreshTokenUseCase$execute$1 INSTANCE = new RefreshTokenUseCase$execute$1();

    @Override
    public Boolean invoke(Object loggedOut) {
        return false;
    }
}
