package com.quaderel.domain.initialization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The initialized flag: Cleared when the request failed, so the next initialize() tries again. */
final class InitializationUseCase$execute$3 implements Function1<Throwable, Unit> {
    final InitializationUseCase this$0;

    InitializationUseCase$execute$3(InitializationUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Unit invoke(Throwable error) {
        this$0.initialized = false;
        return Unit.INSTANCE;
    }
}
