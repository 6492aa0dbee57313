package com.quaderel.data.storage.privario;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoCallable;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDaoImpl;
import com.quaderel.data.rest.RestApiManager;

import photoboothparams.PrivaRioAddParams;
import photoboothparams.PrivaRioDeleteParams;
import photoboothparams.PrivaRioLikeParams;
import photoboothparams.PrivaRioPageParams;
import photoboothparams.PrivaRioPhotoParams;
import photoboothparams.PrivaRioReportParams;

import observables.ObservableMap;

import singles.ReactiveSingleMap;

import scheduling.Scheduler;

import photoboothfunctions.FunctionAdapter;

import remote.RemoteDataSource;

import io.reactivex.internal.operators.single.c_2;

import photoboothsource.PrivaRioDataSource;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import repository.PhotoBoothRepository;

import reactive.Observable;
import reactive.Single;

/**
 * Serves photo booth data from both the REST API and the Room database, and implements both the
 * data source and the repository interface.
 */
public final class PrivaRioStorage implements PrivaRioDataSource, PhotoBoothRepository {

    /**
     * Declared as RemoteDataSource, but every remote method casts it to RestApiManager, so any
     * other implementation fails with ClassCastException on its first call.
     */
    public final RemoteDataSource api;

    public final RoomDB roomDB;

    /**
     * Queries built in this class cast this to PrivaRioPhotoDaoImpl to reach its db handle, so a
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
    public final c_2 addPhoto(PrivaRioAddParams privaRioAddParams) {
        // The API request is built first, and the follow-up step is given this storage to work
        // with its response.
        c_2 addPhoto = ((RestApiManager) this.api).addPhoto(privaRioAddParams);
        PrivaRioStorage$addPhoto$1 privaRioStorage$addPhoto$1 = new PrivaRioStorage$addPhoto$1(this);
        return new c_2(new ReactiveSingleMap(addPhoto, new FunctionAdapter(9, privaRioStorage$addPhoto$1), 3), new FunctionAdapter(10, PrivaRioStorage$addPhoto$2.INSTANCE), 2);
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final c_2 deletePhoto(PrivaRioDeleteParams privaRioDeleteParams) {
        c_2 deletePhoto = ((RestApiManager) this.api).deletePhoto(privaRioDeleteParams);
        // Unlike addPhoto's step, this follow-up step also keeps the delete params along with this
        // storage.
        PrivaRioStorage$deletePhoto$1 privaRioStorage$deletePhoto$1 = new PrivaRioStorage$deletePhoto$1(this, privaRioDeleteParams);
        return new c_2(new ReactiveSingleMap(deletePhoto, new FunctionAdapter(14, privaRioStorage$deletePhoto$1), 3), new FunctionAdapter(15, PrivaRioStorage$deletePhoto$2.INSTANCE), 2);
    }

    @Override // repository.PhotoBoothRepository
    public final c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        PrivaRioPhotoDaoImpl privaRioPhotoDaoImpl = (PrivaRioPhotoDaoImpl) this.privaRioPhotoDao;
        // Only whether any row exists matters here, so LIMIT 5 keeps the read small. The component
        // id is the single bound argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo_booth_photos WHERE componentId =? LIMIT 5", 1);
        query.bindLong(1, componentId);
        Single photos = RxRoom.createSingle(new PrivaRioPhotoCallable(privaRioPhotoDaoImpl, query, 1));
        return new c_2(photos, new FunctionAdapter(11, PrivaRioStorage$isComponentDataLoaded$1.INSTANCE), 2);
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final c_2 loadPhotoPage(PrivaRioPageParams privaRioPageParams) {
        c_2 privaRioPhotos = ((RestApiManager) this.api).getPrivaRioPhotos(privaRioPageParams);
        PrivaRioStorage$loadPhotoPage$1 privaRioStorage$loadPhotoPage$1 = new PrivaRioStorage$loadPhotoPage$1(this, privaRioPageParams);
        return new c_2(new ReactiveSingleMap(privaRioPhotos, new FunctionAdapter(16, privaRioStorage$loadPhotoPage$1), 3), new FunctionAdapter(17, PrivaRioStorage$loadPhotoPage$2.INSTANCE), 2);
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final ObservableMap observePrivaRioPhotoFromDB(PrivaRioPhotoParams privaRioPhotoParams) {
        PrivaRioPhotoDaoImpl privaRioPhotoDaoImpl = (PrivaRioPhotoDaoImpl) this.privaRioPhotoDao;
        // The LEFT JOIN keeps the photo even when its author has no row in users; the user columns
        // then come back null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id WHERE photo_booth_photo_id=?", 1);
        query.bindLong(1, privaRioPhotoParams.photoId);
        // Room re-runs the query whenever photo_booth_photos or users changes, so a change to the
        // photo or to its author's row both re-emit.
        Observable observePhoto = RxRoom.createObservable(privaRioPhotoDaoImpl.db, true, new String[]{"photo_booth_photos", "users"}, new PrivaRioPhotoCallable(privaRioPhotoDaoImpl, query, 0));
        PrivaRioStorage$observePrivaRioPhotoFromDB$1 privaRioStorage$observePrivaRioPhotoFromDB$1 = PrivaRioStorage$observePrivaRioPhotoFromDB$1.INSTANCE;
        return new ObservableMap(new ObservableMap(new ObservableMap(observePhoto, new FunctionAdapter(4, privaRioStorage$observePrivaRioPhotoFromDB$1), 1), new FunctionAdapter(5, PrivaRioStorage$observePrivaRioPhotoFromDB$2.INSTANCE), 2), new FunctionAdapter(6, new PrivaRioStorage$observePrivaRioPhotoFromDB$3()), 2);
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final c_2 reportPhoto(PrivaRioReportParams privaRioReportParams) {
        c_2 reportPhoto = ((RestApiManager) this.api).reportPhoto(privaRioReportParams);
        PrivaRioStorage$reportPhoto$1 privaRioStorage$reportPhoto$1 = new PrivaRioStorage$reportPhoto$1(this, privaRioReportParams);
        return new c_2(new ReactiveSingleMap(reportPhoto, new FunctionAdapter(12, privaRioStorage$reportPhoto$1), 3), new FunctionAdapter(13, PrivaRioStorage$reportPhoto$2.INSTANCE), 2);
    }

    @Override // photoboothsource.PrivaRioDataSource
    public final c_2 updatePhotoIsLikedStatus(PrivaRioLikeParams privaRioLikeParams) {
        c_2 updatePhotoIsLikedStatus = ((RestApiManager) this.api).updatePhotoIsLikedStatus(privaRioLikeParams);
        PrivaRioStorage$updatePhotoIsLikedStatus$1 privaRioStorage$updatePhotoIsLikedStatus$1 = new PrivaRioStorage$updatePhotoIsLikedStatus$1(this, privaRioLikeParams);
        return new c_2(new ReactiveSingleMap(updatePhotoIsLikedStatus, new FunctionAdapter(7, privaRioStorage$updatePhotoIsLikedStatus$1), 3), new FunctionAdapter(8, PrivaRioStorage$updatePhotoIsLikedStatus$2.INSTANCE), 2);
    }
}
