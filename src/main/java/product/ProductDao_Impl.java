/*
 * Room DAO code for partners_categories rows. It reads the ids of a component's categories with a
 * one-argument query. Deletes and upserts go to UpsertDao helpers set up with the adapters built
 * in the constructor.
 */
package product;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.database.insert.UpdateAdapter;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;

import java.util.List;

public final class ProductDao_Impl extends ProductDao {
    public ProductDao_Impl(RoomDatabase database) {
        super(database);
        MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(this, database, 11);
        this.insertAdapter = insertAdapter;
        // The update adapter reuses the insert adapter's bind, so both write a category row's
        // columns alike.
        this.updateAdapter = new UpdateAdapter(database, 11, insertAdapter::bind);
    }

    @Override
    public final List<Integer> retrievePartnersCategoryIds(final int componentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM partners_categories WHERE partnersComponentId = ?", 1);
        // SQLite arguments count from 1, and the int component id widens to long for bindLong.
        query.bindLong(1, componentId);
        return queryKeys(query);
    }

    @Override
    public final void deleteByIds(final List<Integer> ids) {
        deleteByKeys("partners_categories", "id", ids);
    }

    @Override
    public final void insert(final List<PartnersCategoryDB> rows) {
        upsertAll(rows);
    }
}
