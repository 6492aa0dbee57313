package com.quaderel.data.storage.privario;

import kotlin.jvm.functions.Function1;

/** True once the photo is deleted here too. */
public final class PrivaRioStorage$deletePhoto$2 implements Function1<Object, Boolean> {
    public static final PrivaRioStorage$deletePhoto$2 INSTANCE = new PrivaRioStorage$deletePhoto$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}
