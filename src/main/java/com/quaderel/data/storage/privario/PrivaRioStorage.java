/*
 * Serves photo-booth photos by pairing remote calls with Room queries. The add, delete, like,
 * report and page-load methods send their request through the remote source cast to
 * RestApiManager. Each then runs a success step built from this storage, and for all but adding
 * also from the request params, before mapping the reply. Reads go straight to Room: a capped
 * one-shot query for the load check, a live observable for a single photo, and a paging factory
 * for a component's list. The single-photo stream and the paged list convert rows with the same
 * converter class.
 */
package com.quaderel.data.storage.privario;

import androidx.paging.DataSource;
import com.quaderel.data.database.dao.privario.PrivaRioPhotosDataSource;
import privario.PrivaRioDomainModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoCallable;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao_Impl;
import com.quaderel.data.rest.RestApiManager;

import photoboothparams.PrivaRioAddParams;
import photoboothparams.PrivaRioDeleteParams;
import photoboothparams.PrivaRioLikeParams;
import photoboothparams.PrivaRioPageParams;
import photoboothparams.PrivaRioPhotoParams;
import photoboothparams.PrivaRioReportParams;

import io.reactivex.Scheduler;

import adapters.FunctionAdapter;

import remote.RemoteDataSource;

import photoboothsource.PrivaRioDataSource;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import repository.PhotoBoothRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class PrivaRioStorage implements PrivaRioDataSource, PhotoBoothRepository {

    /**
     * Every remote call in this class casts this to RestApiManager, so any other RemoteDataSource
     * implementation fails with ClassCastException on the first request.
     */
    public final RemoteDataSource api;

    /**
     * Passed only to the paging factory in getPhotos; the photo queries instead run against the
     * database held by the DAO implementation.
     */
    public final RoomDB roomDB;

    /**
     * Queries built in this class cast this to PrivaRioPhotoDao_Impl to reach its db handle, so a
     * different DAO implementation fails at that cast.
     */
    public final PrivaRioPhotoDao privaRioPhotoDao;

    public final Scheduler scheduler;

    public PrivaRioStorage(RoomDB roomDB, PrivaRioPhotoDao privaRioPhotoDao, Scheduler scheduler, RemoteDataSource remoteDataSource) {
        this.api = remoteDataSource;
        this.roomDB = roomDB;
        this.privaRioPhotoDao = privaRioPhotoDao;
        this.scheduler = scheduler;
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final Single addPhoto(PrivaRioAddParams privaRioAddParams) {
        Single addPhoto = ((RestApiManager) this.api).addPhoto(privaRioAddParams);
        PrivaRioStorage$addPhoto$1 privaRioStorage$addPhoto$1 = new PrivaRioStorage$addPhoto$1(this);
        // doOnSuccess runs its step with the server reply before map sees it; if that step throws,
        // the returned Single fails instead of emitting the mapped value.
        return addPhoto.doOnSuccess(new FunctionAdapter(9, privaRioStorage$addPhoto$1)).map(new FunctionAdapter(10, PrivaRioStorage$addPhoto$2.INSTANCE));
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final Single deletePhoto(PrivaRioDeleteParams privaRioDeleteParams) {
        Single deletePhoto = ((RestApiManager) this.api).deletePhoto(privaRioDeleteParams);
        // Unlike adding, the success step here receives the delete params as well as this storage.
        PrivaRioStorage$deletePhoto$1 privaRioStorage$deletePhoto$1 = new PrivaRioStorage$deletePhoto$1(this, privaRioDeleteParams);
        return deletePhoto.doOnSuccess(new FunctionAdapter(14, privaRioStorage$deletePhoto$1)).map(new FunctionAdapter(15, PrivaRioStorage$deletePhoto$2.INSTANCE));
    }

    @Override // repository.PhotoBoothRepository
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        PrivaRioPhotoDao_Impl privaRioPhotoDaoImpl = (PrivaRioPhotoDao_Impl) this.privaRioPhotoDao;
        // LIMIT 5 caps the read so the check never loads a component's whole photo set; the
        // argument count of 1 matches the single placeholder bound below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo_booth_photos WHERE componentId =? LIMIT 5", 1);
        query.bindLong(1, componentId);
        // createSingle runs the callable on each subscription, so every subscriber reads the rows
        // as they are at that moment.
        Single photos = RxRoom.createSingle(new PrivaRioPhotoCallable(privaRioPhotoDaoImpl, query, 1));
        return photos.map(new FunctionAdapter(11, PrivaRioStorage$isComponentDataLoaded$1.INSTANCE));
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final Single loadPhotoPage(PrivaRioPageParams privaRioPageParams) {
        Single privaRioPhotos = ((RestApiManager) this.api).getPrivaRioPhotos(privaRioPageParams);
        PrivaRioStorage$loadPhotoPage$1 privaRioStorage$loadPhotoPage$1 = new PrivaRioStorage$loadPhotoPage$1(this, privaRioPageParams);
        // The page params go into the success step, so it receives which page was fetched along
        // with the reply.
        return privaRioPhotos.doOnSuccess(new FunctionAdapter(16, privaRioStorage$loadPhotoPage$1)).map(new FunctionAdapter(17, PrivaRioStorage$loadPhotoPage$2.INSTANCE));
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final Observable observePrivaRioPhotoFromDB(PrivaRioPhotoParams privaRioPhotoParams) {
        PrivaRioPhotoDao_Impl privaRioPhotoDaoImpl = (PrivaRioPhotoDao_Impl) this.privaRioPhotoDao;
        // The LEFT JOIN keeps the photo row even when no user row matches, leaving the user
        // columns NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id WHERE photo_booth_photo_id=?", 1);
        query.bindLong(1, privaRioPhotoParams.photoId);
        // Listing both tables makes Room re-run the query whenever photo_booth_photos or users
        // changes, so an edit to the author also re-emits; the true flag runs each query in a
        // transaction.
        Observable observePhoto = RxRoom.createObservable(privaRioPhotoDaoImpl.database, true, new String[]{"photo_booth_photos", "users"}, new PrivaRioPhotoCallable(privaRioPhotoDaoImpl, query, 0));
        PrivaRioStorage$observePrivaRioPhotoFromDB$1 privaRioStorage$observePrivaRioPhotoFromDB$1 = PrivaRioStorage$observePrivaRioPhotoFromDB$1.INSTANCE;
        FunctionAdapter hasRows = new FunctionAdapter(4, privaRioStorage$observePrivaRioPhotoFromDB$1);
        // Emissions the filter rejects are dropped before mapping, so subscribers see nothing for
        // them; the last map uses the converter class that getPhotos applies to paged rows.
        return observePhoto.filter(rows -> (Boolean) hasRows.apply(rows)).map(new FunctionAdapter(5, PrivaRioStorage$observePrivaRioPhotoFromDB$2.INSTANCE)).map(new FunctionAdapter(6, new PrivaRioStorage$observePrivaRioPhotoFromDB$3()));
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final Single reportPhoto(PrivaRioReportParams privaRioReportParams) {
        Single reportPhoto = ((RestApiManager) this.api).reportPhoto(privaRioReportParams);
        PrivaRioStorage$reportPhoto$1 privaRioStorage$reportPhoto$1 = new PrivaRioStorage$reportPhoto$1(this, privaRioReportParams);
        return reportPhoto.doOnSuccess(new FunctionAdapter(12, privaRioStorage$reportPhoto$1)).map(new FunctionAdapter(13, PrivaRioStorage$reportPhoto$2.INSTANCE));
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final Single updatePhotoIsLikedStatus(PrivaRioLikeParams privaRioLikeParams) {
        Single updatePhotoIsLikedStatus = ((RestApiManager) this.api).updatePhotoIsLikedStatus(privaRioLikeParams);
        PrivaRioStorage$updatePhotoIsLikedStatus$1 privaRioStorage$updatePhotoIsLikedStatus$1 = new PrivaRioStorage$updatePhotoIsLikedStatus$1(this, privaRioLikeParams);
        // The success step receives both this storage and the like params before the reply is
        // mapped.
        return updatePhotoIsLikedStatus.doOnSuccess(new FunctionAdapter(7, privaRioStorage$updatePhotoIsLikedStatus$1)).map(new FunctionAdapter(8, PrivaRioStorage$updatePhotoIsLikedStatus$2.INSTANCE));
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final DataSource.Factory<Integer, PrivaRioDomainModel> getPhotos(int componentId) {
        // A fresh converter per call; its invoke is applied to each row as the paging source loads
        // it.
        final PrivaRioStorage$observePrivaRioPhotoFromDB$3 toDomain = new PrivaRioStorage$observePrivaRioPhotoFromDB$3();
        return PrivaRioPhotosDataSource.factory(this.roomDB, componentId).map(toDomain::invoke);
    }
}
