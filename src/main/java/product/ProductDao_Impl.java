package product;

import androidx.room.RoomDatabase;

public final class ProductDao_Impl extends ProductDao {
    public final RoomDatabase database;

    public ProductDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
