/*
 * Loads the maps of interactive map components from the REST API into Room and reads them back as
 * nested domain models. loadInteractiveMaps replaces one component's stored maps in a single
 * transaction, inserting maps, locations and shapes, then only the exhibitor joins whose exhibitor
 * is stored; loadEventInteractiveMaps runs it for each of an event's stored
 * InteractiveMapComponent rows, one after another. observeInteractiveMaps reads through maps,
 * locations, shapes and exhibitors, with one query per parent row, and re-runs the whole read when
 * any of its five tables changes. The other queries tell whether a component has a map, which
 * component owns a map, and which locations match a name.
 */
package com.quaderel.data.storage.interactivemaps;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;
import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapsRowsDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapExhibitorDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDetailsDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapShapeDomainModel;
import app.ondevice.ServiceMapper;
import geometry.GeoPoint;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import product.PartnerQueryCallable;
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
        // True when the component has at least one stored map; moveToFirst is false on an empty
        // result.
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
        // The map row gives its componentId, and the join returns that component's row at most
        // once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT components.* FROM components INNER JOIN interactive_maps"
                + " ON interactive_maps.componentId = components.component_id WHERE interactive_maps.interactive_map_id = ? LIMIT 1", 1);
        query.bindLong(1, interactiveMapId);
        return RxRoom.createSingle(new ComponentsQueryCallable(database.getAgendaComponentDao(), query, 4))
                .map(component -> BookingReservationMapper.toDomainComponent((ComponentDB) component));
    }

    @Override
    public Single<List<InteractiveMapLocationDomainModel>> searchLocations(int componentId, String text) {
        return Single.fromCallable(() -> {
            // The query is acquired inside the callable, so each subscription gets its own query
            // and releases it in the finally block.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT interactive_map_locations.* FROM interactive_map_locations"
                    + " INNER JOIN interactive_maps ON interactive_maps.interactive_map_id = interactive_map_locations.interactiveMapId"
                    + " WHERE interactive_maps.componentId = ? AND interactive_map_locations.name LIKE ? ORDER BY interactive_map_locations.name", 2);
            query.bindLong(1, componentId);
            // The text is trimmed and wrapped in wildcards so it matches anywhere in the name: "
            // hall " becomes "%hall%". A % or _ typed by the user also acts as a wildcard here.
            query.bindString(2, "%" + text.trim() + "%");
            List<InteractiveMapLocationDomainModel> locations = new ArrayList<>();
            Cursor cursor = database.query(query);
            try {
                while (cursor.moveToNext()) {
                    locations.add(new InteractiveMapLocationDomainModel(
                            cursor.getInt(cursor.getColumnIndexOrThrow("interactive_map_location_id")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("interactiveMapId")),
                            cursor.getString(cursor.getColumnIndexOrThrow("name"))));
                }
            } finally {
                cursor.close();
                query.release();
            }
            return locations;
        });
    }

    /**
     * Nothing is deleted unless the REST call succeeds, because the transaction runs inside map.
     * If any insert throws, runInTransaction rolls back, so the component keeps its old maps and
     * the Single fails. Otherwise it emits TRUE.
     */
    public Single<Boolean> loadInteractiveMaps(int eventId, final int componentId) {
        return restApi.getInteractiveMaps(eventId, componentId).map((InteractiveMapsRowsDB rows) -> {
            database.runInTransaction(() -> {
                // The component's maps go, and their locations, shapes and exhibitor joins with them (cascade).
                SupportSQLiteStatement delete = database.compileStatement("DELETE FROM interactive_maps WHERE componentId = ?");
                try {
                    delete.bindLong(1, componentId);
                    delete.executeUpdateDelete();
                } finally {
                    closeStatement(delete);
                }
                // Maps go in before locations, and locations before shapes and joins, so each
                // child row finds the parent row it refers to.
                mapDao.insertAll(rows.maps);
                locationMapDao.insertAll(rows.locations);
                shapeDao.insertAll(rows.shapes);
                // Only exhibitors that are stored can be joined to a location (the join's foreign key).
                SupportSQLiteStatement stored = database.compileStatement("SELECT COUNT(*) FROM exhibitors WHERE id = ?");
                List<InteractiveMapLocationExhibitorJoinDB> joins = new ArrayList<>();
                try {
                    for (InteractiveMapLocationExhibitorJoinDB join : rows.exhibitorJoins) {
                        stored.bindLong(1, join.exhibitorId);
                        if (stored.simpleQueryForLong() > 0) {
                            joins.add(join);
                        }
                    }
                } finally {
                    closeStatement(stored);
                }
                locationDao.insertAll(joins);
            });
            return Boolean.TRUE;
        });
    }

    @Override
    public Single<Boolean> loadEventInteractiveMaps(final int eventId) {
        // concatMapSingle loads the components one at a time, in the order of the query. The first
        // failure stops the rest, but components already loaded keep their new rows, since each
        // load has its own transaction. An event with no such component still emits TRUE.
        return componentIds(database, eventId, "InteractiveMapComponent").flatMap(componentIds -> Observable.fromIterable(componentIds)
                .concatMapSingle(componentId -> loadInteractiveMaps(eventId, componentId)).toList().map(loaded -> Boolean.TRUE));
    }

    /** The ids of the event's stored components of one kind. */
    public static Single<List<Integer>> componentIds(final RoomDB database, final int eventId, final String componentName) {
        // Reads column 0, the only column selected, into the list. The list is empty when the
        // event has none.
        return Single.fromCallable(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT component_id FROM components WHERE eventId = ? AND componentName = ?", 2);
            query.bindLong(1, eventId);
            query.bindString(2, componentName);
            List<Integer> componentIds = new ArrayList<>();
            Cursor cursor = database.query(query);
            try {
                while (cursor.moveToNext()) {
                    componentIds.add(cursor.getInt(0));
                }
            } finally {
                cursor.close();
                query.release();
            }
            return componentIds;
        });
    }

    @Override
    public Observable<List<InteractiveMapDomainModel>> observeInteractiveMaps(final int componentId) {
        // Room re-runs the callable whenever any of these tables changes. A change to exhibitors
        // alone is enough to rebuild every map. The false argument means the read does not run in
        // a transaction.
        String[] tables = {"interactive_maps", "interactive_map_locations", "interactive_map_shapes", "interactive_map_location_exhibitor_join", "exhibitors"};
        return RxRoom.createObservable(database, false, tables, new Callable<List<InteractiveMapDomainModel>>() {
            @Override
            public List<InteractiveMapDomainModel> call() {
                return maps(componentId);
            }
        });
    }

    private List<InteractiveMapDomainModel> maps(int componentId) {
        // order is backquoted because it is an SQL keyword. While each map's cursor is open,
        // locations(mapId) runs its own nested queries for that map.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM interactive_maps WHERE componentId = ? ORDER BY `order`", 1);
        query.bindLong(1, componentId);
        List<InteractiveMapDomainModel> maps = new ArrayList<>();
        Cursor cursor = database.query(query);
        try {
            while (cursor.moveToNext()) {
                int mapId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "interactive_map_id"));
                // The image attachment is read from the columns that start with "image_".
                maps.add(new InteractiveMapDomainModel(mapId, componentId, cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                        BookingReservationMapper.toDomainAttachment(PartnerQueryCallable.readAttachment(cursor, "image_")), locations(mapId)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return maps;
    }

    private List<InteractiveMapLocationDetailsDomainModel> locations(int mapId) {
        // Locations are sorted by name. Each location adds two more queries, one for its shapes
        // and one for its exhibitors.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM interactive_map_locations WHERE interactiveMapId = ? ORDER BY name", 1);
        query.bindLong(1, mapId);
        List<InteractiveMapLocationDetailsDomainModel> result = new ArrayList<>();
        Cursor cursor = database.query(query);
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "interactive_map_location_id"));
                InteractiveMapLocationDomainModel location = new InteractiveMapLocationDomainModel(id, mapId,
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")));
                result.add(new InteractiveMapLocationDetailsDomainModel(location, shapes(id), exhibitors(id)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    private List<InteractiveMapShapeDomainModel> shapes(int locationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM interactive_map_shapes WHERE interactiveMapLocationId = ? ORDER BY interactive_map_shape_id", 1);
        query.bindLong(1, locationId);
        List<InteractiveMapShapeDomainModel> result = new ArrayList<>();
        Cursor cursor = database.query(query);
        try {
            while (cursor.moveToNext()) {
                // The column index is kept so that a NULL angle stays null instead of being read
                // as 0.
                int angle = CursorUtil.getColumnIndexOrThrow(cursor, "angle");
                String points = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "points"));
                result.add(new InteractiveMapShapeDomainModel(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "interactive_map_shape_id")),
                        ServiceMapper.stringToShapeType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type"))),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "color")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "thickness")),
                        cursor.isNull(angle) ? null : cursor.getFloat(angle),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isTransparent")) != 0,
                        // A shape without points is stored as an empty text.
                        points == null || points.isEmpty() ? null : new Gson().fromJson(points, new TypeToken<List<GeoPoint>>() {}.getType()),
                        point(cursor, "center_"), point(cursor, "size_"), point(cursor, "radius_")));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Lets the finally blocks close a statement without the checked IOException from close()
     * escaping the transaction lambda.
     */
    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
            // Nothing more can be done with a statement that fails to close.
        }
    }

    private static GeoPoint point(Cursor cursor, String prefix) {
        // The x column decides the point: a NULL x gives null, and y is read only when x is
        // present. For example, a NULL center_x gives a null center.
        int x = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "x");
        return cursor.isNull(x) ? null : new GeoPoint(cursor.getDouble(x), cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "y")));
    }

    private List<InteractiveMapExhibitorDomainModel> exhibitors(int locationId) {
        // Only three columns are selected, so the columns are read by position 0, 1 and 2 in this
        // order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT exhibitors.id, exhibitors.eventComponentId, exhibitors.name FROM exhibitors"
                + " INNER JOIN interactive_map_location_exhibitor_join ON interactive_map_location_exhibitor_join.exhibitorId = exhibitors.id"
                + " WHERE interactive_map_location_exhibitor_join.interactiveMapLocationId = ? ORDER BY exhibitors.name", 1);
        query.bindLong(1, locationId);
        List<InteractiveMapExhibitorDomainModel> result = new ArrayList<>();
        Cursor cursor = database.query(query);
        try {
            while (cursor.moveToNext()) {
                result.add(new InteractiveMapExhibitorDomainModel(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }
}
