package com.quaderel.data.storage.privario;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photoboothparams.PrivaRioReportParams;

/** After the server took the report: the stored photo is marked reported by the user. */
public final class PrivaRioStorage$reportPhoto$1 implements Function1<Object, Unit> {
    public final PrivaRioStorage this$0;
    public final PrivaRioReportParams params;

    public PrivaRioStorage$reportPhoto$1(PrivaRioStorage storage, PrivaRioReportParams params) {
        this.this$0 = storage;
        this.params = params;
    }

    @Override
    public Unit invoke(Object response) {
        this$0.privaRioPhotoDao.updateIsReported(params.photoId, true);
        return Unit.INSTANCE;
    }
}
