package com.quaderel.domain.event.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Once the stored event is gone, no event is the current one any more. */
final class DeleteCurrentEventUseCase$execute$3 implements Function1<Object, Unit> {
    final DeleteCurrentEventUseCase this$0;

    DeleteCurrentEventUseCase$execute$3(DeleteCurrentEventUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Unit invoke(Object deleted) {
        this$0.storageManager.clearCurrentEvent();
        return Unit.INSTANCE;
    }
}
