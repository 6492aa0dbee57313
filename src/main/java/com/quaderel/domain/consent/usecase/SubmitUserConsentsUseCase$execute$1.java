package com.quaderel.domain.consent.usecase;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Once the server has the answers, the session is refreshed (RefreshTokenUseCase) so the next
 * requests carry a token that knows the accepted consents; its result is the use case's result.
 */
final class SubmitUserConsentsUseCase$execute$1 implements Function1<Object, Single> {
    final SubmitUserConsentsUseCase this$0;

    SubmitUserConsentsUseCase$execute$1(SubmitUserConsentsUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Single invoke(Object submitted) {
        return this$0.refreshTokenUseCase.execute();
    }
}
