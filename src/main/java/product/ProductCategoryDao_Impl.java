package product;

import androidx.room.RoomDatabase;

public final class ProductCategoryDao_Impl extends ProductCategoryDao {
    public final RoomDatabase database;

    public ProductCategoryDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
