package com.quaderel.domain.event.usecase;

import kotlin.jvm.functions.Function1;

/** The result of deleting the current event: true once done. */
final class DeleteCurrentEventUseCase$execute$4 implements Function1<Object, Boolean> {
    static final DeleteCurrentEventUseCase$execute$4 INSTANCE = new DeleteCurrentEventUseCase$execute$4();

    @Override
    public Boolean invoke(Object deleted) {
        return true;
    }
}
