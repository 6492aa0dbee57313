package com.quaderel.domain.event.usecase;

import kotlin.jvm.functions.Function1;

/** The result of deleting the events: true once done. */
final class DeleteEventsUseCase$execute$2 implements Function1<Object, Boolean> {
    static final DeleteEventsUseCase$execute$2 INSTANCE = new DeleteEventsUseCase$execute$2();

    @Override
    public Boolean invoke(Object deleted) {
        return true;
    }
}
