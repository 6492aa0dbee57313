package com.quaderel.domain.event.usecase;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Once the server accepted the join, the session is refreshed (RefreshTokenUseCase), so the next
 * requests carry a token that includes the new event; its result is the use case's result.
 */
final class AttendEventUseCase$execute$1 implements Function1<Boolean, Single> {
    final AttendEventUseCase this$0;

    AttendEventUseCase$execute$1(AttendEventUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Single invoke(Boolean joined) {
        return this$0.refreshTokenUseCase.execute();
    }
}
