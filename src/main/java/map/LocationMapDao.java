package map;

import java.util.List;

/**
 * Room DAO of RoomDB.locationMapDao: the interactive_map_locations table (InteractiveMapLocationDB rows). The storage reads the maps itself
 * (InteractiveMapsStorage), in one query set per change.
 */
public abstract class LocationMapDao {

    /** Inserts the rows, ignoring those whose key is stored. */
    public abstract void insertAll(List rows);
}
