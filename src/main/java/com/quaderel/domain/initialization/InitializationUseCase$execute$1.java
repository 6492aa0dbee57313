package com.quaderel.domain.initialization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The initialized flag: Set when the request is subscribed, so a second initialize() while it runs does not start another one. */
final class InitializationUseCase$execute$1 implements Function1<Object, Unit> {
    final InitializationUseCase this$0;

    InitializationUseCase$execute$1(InitializationUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Unit invoke(Object subscribed) {
        this$0.initialized = true;
        return Unit.INSTANCE;
    }
}
