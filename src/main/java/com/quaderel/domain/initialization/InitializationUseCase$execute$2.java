package com.quaderel.domain.initialization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The initialized flag: Set once the event lists arrived: later calls skip the request. */
final class InitializationUseCase$execute$2 implements Function1<Object, Unit> {
    final InitializationUseCase this$0;

    InitializationUseCase$execute$2(InitializationUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Unit invoke(Object loaded) {
        this$0.initialized = true;
        return Unit.INSTANCE;
    }
}
