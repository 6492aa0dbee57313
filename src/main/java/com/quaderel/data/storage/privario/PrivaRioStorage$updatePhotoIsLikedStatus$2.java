/*
 * Ignores the like step's output and returns Boolean.TRUE; the stateless shared INSTANCE serves
 * every call.
 */
package com.quaderel.data.storage.privario;

import kotlin.jvm.functions.Function1;

/** True once the like is stored. */
public final class PrivaRioStorage$updatePhotoIsLikedStatus$2 implements Function1<Object, Boolean> {
    public static final PrivaRioStorage$updatePhotoIsLikedStatus$2 INSTANCE = new PrivaRioStorage$updatePhotoIsLikedStatus$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}
