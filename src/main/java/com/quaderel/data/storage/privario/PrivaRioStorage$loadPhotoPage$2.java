/*
 * Ignores the stored step's value and returns Boolean.TRUE; being stateless, the shared INSTANCE
 * serves every load.
 */
package com.quaderel.data.storage.privario;

import kotlin.jvm.functions.Function1;

/** True once the loaded photos are stored. */
public final class PrivaRioStorage$loadPhotoPage$2 implements Function1<Object, Boolean> {
    public static final PrivaRioStorage$loadPhotoPage$2 INSTANCE = new PrivaRioStorage$loadPhotoPage$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}
