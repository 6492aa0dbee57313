package mapping;

import java.util.List;

/**
 * Room DAO of RoomDB.mapDao: the interactive_maps table (InteractiveMapDB rows). The storage reads the maps itself
 * (InteractiveMapsStorage), in one query set per change.
 */
public abstract class MapDao {

    /** Inserts the rows, ignoring those whose key is stored. */
    public abstract void insertAll(List rows);
}
