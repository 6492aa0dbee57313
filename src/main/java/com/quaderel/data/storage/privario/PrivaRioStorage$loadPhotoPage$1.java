/*
 * Turns a page of photo responses into user rows and photo rows, then writes them together: users
 * upserted, the component's photo rows cleared, the new ones inserted. All rows are built before
 * the transaction opens, so mapping runs outside it.
 */
package com.quaderel.data.storage.privario;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.model.privario.PrivaRioResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photoboothparams.PrivaRioPageParams;

/**
 * Stores the loaded photos in one transaction: their authors are inserted or updated (never
 * replaced, so nothing pointing at a user is lost), and the photos replace the component's stored
 * ones.
 */
public final class PrivaRioStorage$loadPhotoPage$1 implements Function1<Object, Unit> {
    public final PrivaRioStorage this$0;
    public final PrivaRioPageParams params;

    public PrivaRioStorage$loadPhotoPage$1(PrivaRioStorage storage, PrivaRioPageParams params) {
        this.this$0 = storage;
        this.params = params;
    }

    @Override
    public Unit invoke(Object response) {
        @SuppressWarnings("unchecked")
        final List<PrivaRioResponse> loaded = (List<PrivaRioResponse>) response;
        final List<UserDB> users = new ArrayList<UserDB>();
        final List<PrivaRioPhotoDB> photos = new ArrayList<PrivaRioPhotoDB>();
        // Each response yields one user row and one photo row, so an author with several photos is
        // added to users once per photo.
        for (PrivaRioResponse photo : loaded) {
            users.add(RestModelMapper.INSTANCE.toUserDB(photo.getUser()));
            // The photo row gets its component id from the params, not from the response.
            photos.add(RestModelMapper.INSTANCE.toPrivaRioPhotoDB(photo, params.componentId));
        }
        this$0.roomDB.runInTransaction(() -> {
            this$0.roomDB.getMapSettingsDao().upsert(users);
            // Clearing before inserting means photos missing from this page are gone afterwards,
            // and an empty page leaves the component with no stored photos.
            this$0.privaRioPhotoDao.deleteByComponentId(params.componentId);
            this$0.privaRioPhotoDao.insertAll(photos);
        });
        return Unit.INSTANCE;
    }
}
