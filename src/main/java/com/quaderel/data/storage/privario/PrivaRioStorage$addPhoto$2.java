/*
 * Ignores its argument and returns Boolean.TRUE, so the chain ends in a plain flag.
 */
package com.quaderel.data.storage.privario;

import kotlin.jvm.functions.Function1;

/** True once the published photo is stored. */
public final class PrivaRioStorage$addPhoto$2 implements Function1<Object, Boolean> {
    /**
     * One shared instance serves every call, since the function keeps no state.
     */
    public static final PrivaRioStorage$addPhoto$2 INSTANCE = new PrivaRioStorage$addPhoto$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}
