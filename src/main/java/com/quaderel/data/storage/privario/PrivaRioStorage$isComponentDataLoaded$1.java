package com.quaderel.data.storage.privario;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** True when the query found any stored photo of the component. */
public final class PrivaRioStorage$isComponentDataLoaded$1 implements Function1<Object, Boolean> {
    public static final PrivaRioStorage$isComponentDataLoaded$1 INSTANCE = new PrivaRioStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(Object photos) {
        return !((List<?>) photos).isEmpty();
    }
}
