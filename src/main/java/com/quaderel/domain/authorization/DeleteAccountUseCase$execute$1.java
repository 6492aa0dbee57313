package com.quaderel.domain.authorization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Once the server deleted the account, the stored session (flag and tokens) is forgotten. */
final class DeleteAccountUseCase$execute$1 implements Function1<Object, Unit> {
    final DeleteAccountUseCase this$0;

    DeleteAccountUseCase$execute$1(DeleteAccountUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Unit invoke(Object deleted) {
        this$0.authorizationRepository.clearAuthorization();
        return Unit.INSTANCE;
    }
}
