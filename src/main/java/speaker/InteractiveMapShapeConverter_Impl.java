package speaker;

import androidx.room.RoomDatabase;

public final class InteractiveMapShapeConverter_Impl extends InteractiveMapShapeConverter {
    public final RoomDatabase database;

    public InteractiveMapShapeConverter_Impl(RoomDatabase database) {
        this.database = database;
    }
}
