package com.quaderel.data.storage.privario;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photos.PhotoAddResult;

/** Stores the published photo and its author in one transaction (the author first: the photo points at it). */
public final class PrivaRioStorage$addPhoto$1 implements Function1<Object, Unit> {
    public final PrivaRioStorage this$0;

    public PrivaRioStorage$addPhoto$1(PrivaRioStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Unit invoke(Object response) {
        final PhotoAddResult result = (PhotoAddResult) response;
        this$0.roomDB.runInTransaction(() -> {
            this$0.roomDB.getMapSettingsDao().upsert(Collections.singletonList(result.userDB));
            this$0.privaRioPhotoDao.insertAll(Collections.singletonList(result.photoDB));
        });
        return Unit.INSTANCE;
    }
}
