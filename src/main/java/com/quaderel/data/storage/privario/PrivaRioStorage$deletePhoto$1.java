/*
 * Deletes the stored photo row by the id the delete was asked for, not by anything in the server's
 * response.
 */
package com.quaderel.data.storage.privario;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photoboothparams.PrivaRioDeleteParams;

/** After the server deleted the photo: the stored row goes too. */
public final class PrivaRioStorage$deletePhoto$1 implements Function1<Object, Unit> {
    public final PrivaRioStorage this$0;
    public final PrivaRioDeleteParams params;

    /**
     * Keeps the storage, whose photo DAO does the delete, and the params, whose photoId names the
     * row.
     */
    public PrivaRioStorage$deletePhoto$1(PrivaRioStorage storage, PrivaRioDeleteParams params) {
        this.this$0 = storage;
        this.params = params;
    }

    @Override
    public Unit invoke(Object response) {
        this$0.privaRioPhotoDao.deleteById(params.photoId);
        return Unit.INSTANCE;
    }
}
