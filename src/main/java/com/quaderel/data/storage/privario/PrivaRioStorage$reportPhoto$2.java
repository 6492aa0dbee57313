/*
 * Returns Boolean.TRUE for any input, turning the report step's result into a success flag; the
 * singleton INSTANCE holds no state.
 */
package com.quaderel.data.storage.privario;

import kotlin.jvm.functions.Function1;

/** True once the report is stored. */
public final class PrivaRioStorage$reportPhoto$2 implements Function1<Object, Boolean> {
    public static final PrivaRioStorage$reportPhoto$2 INSTANCE = new PrivaRioStorage$reportPhoto$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}
