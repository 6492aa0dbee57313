package com.quaderel.data.storage.privario;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The photo's row (the first; the photo id is the key). */
public final class PrivaRioStorage$observePrivaRioPhotoFromDB$2 implements Function1<Object, Object> {
    public static final PrivaRioStorage$observePrivaRioPhotoFromDB$2 INSTANCE = new PrivaRioStorage$observePrivaRioPhotoFromDB$2();

    @Override
    public Object invoke(Object rows) {
        return ((List<?>) rows).get(0);
    }
}
