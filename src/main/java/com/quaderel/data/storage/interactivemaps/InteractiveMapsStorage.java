package com.quaderel.data.storage.interactivemaps;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import android.database.Cursor;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;
import data.InteractiveMapsRepository;
import dao.ComponentsQueryCallable;
import io.reactivex.Single;
import map.LocationDao;
import map.LocationMapDao;
import mapping.MapDao;
import speaker.InteractiveMapShapeConverter;
import ticket.TicketDao;

/**
 * The interactive maps of the interactive map components as stored in Room (interactive_maps, their
 * locations, shapes and the exhibitors at each location).
 */
public final class InteractiveMapsStorage implements InteractiveMapsRepository {

    public final RoomDB database;
    public final RestApiManager restApi;
    public final MapDao mapDao;
    public final LocationMapDao locationMapDao;
    public final InteractiveMapShapeConverter shapeDao;
    public final TicketDao exhibitorsDao;
    public final LocationDao locationDao;

    public InteractiveMapsStorage(RoomDB database, RestApiManager restApi, MapDao mapDao, LocationMapDao locationMapDao,
            InteractiveMapShapeConverter shapeDao, TicketDao exhibitorsDao, LocationDao locationDao) {
        this.database = database;
        this.restApi = restApi;
        this.mapDao = mapDao;
        this.locationMapDao = locationMapDao;
        this.shapeDao = shapeDao;
        this.exhibitorsDao = exhibitorsDao;
        this.locationDao = locationDao;
    }

    @Override
    public Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT interactive_map_id FROM interactive_maps WHERE componentId = ? LIMIT 1", 1);
        query.bindLong(1, body.component.id);
        return Single.fromCallable(() -> {
            Cursor cursor = database.query(query);
            try {
                return cursor.moveToFirst();
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    @Override
    public Single<ComponentDomainModel> getInteractiveMapComponent(int interactiveMapId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT components.* FROM components INNER JOIN interactive_maps"
                + " ON interactive_maps.componentId = components.component_id WHERE interactive_maps.interactive_map_id = ? LIMIT 1", 1);
        query.bindLong(1, interactiveMapId);
        return RxRoom.createSingle(new ComponentsQueryCallable(database.getAgendaComponentDao(), query, 4))
                .map(component -> BookingReservationMapper.toDomainComponent((ComponentDB) component));
    }
}
