package product;

import androidx.room.RoomDatabase;

public final class ProductOrderDao_Impl extends ProductOrderDao {
    public final RoomDatabase database;

    public ProductOrderDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
