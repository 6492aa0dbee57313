package com.quaderel.data.storage.privario;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Lets a result through only when the photo is stored (the query found a row). */
public final class PrivaRioStorage$observePrivaRioPhotoFromDB$1 implements Function1<Object, Boolean> {
    public static final PrivaRioStorage$observePrivaRioPhotoFromDB$1 INSTANCE = new PrivaRioStorage$observePrivaRioPhotoFromDB$1();

    @Override
    public Boolean invoke(Object rows) {
        return !((List<?>) rows).isEmpty();
    }
}
