package speaker;

import java.util.List;

/**
 * Room DAO of RoomDB.interactiveMapShapeDao: the interactive_map_shapes table (InteractiveMapShapeDB rows). The storage reads the maps itself
 * (InteractiveMapsStorage), in one query set per change.
 */
public abstract class InteractiveMapShapeConverter {

    /** Inserts the rows, ignoring those whose key is stored. */
    public abstract void insertAll(List rows);
}
