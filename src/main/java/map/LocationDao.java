package map;

import java.util.List;

/**
 * Room DAO of RoomDB.locationDao: the interactive_map_location_exhibitor_join table (InteractiveMapLocationExhibitorJoinDB rows). The storage reads the maps itself
 * (InteractiveMapsStorage), in one query set per change.
 */
public abstract class LocationDao {

    /** Inserts the rows, ignoring those whose key is stored. */
    public abstract void insertAll(List rows);
}
