package product;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.database.insert.InsertOrUpdateAdapter;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;

import java.util.List;

public final class ProductDao_Impl extends ProductDao {
    /** INSERT OR IGNORE INTO partners_categories (kind 11 of the shared insert adapter), then UPDATE by id. */
    public final InsertOrUpdateAdapter upsertAdapter;

    public ProductDao_Impl(RoomDatabase database) {
        super(database);
        MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(this, database, 11);
        this.upsertAdapter = new InsertOrUpdateAdapter(database, insertAdapter, insertAdapter.createQuery(),
                insertAdapter::bind, "id", row -> ((PartnersCategoryDB) row).id);
    }

    @Override
    public final List<Integer> retrievePartnersCategoryIds(final int componentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM partners_categories WHERE partnersComponentId = ?", 1);
        query.bindLong(1, componentId);
        return InsertOrUpdateAdapter.queryKeys(this.database, query);
    }

    @Override
    public final void deleteByIds(final List<Integer> ids) {
        InsertOrUpdateAdapter.deleteByKeys(this.database, "partners_categories", "id", ids);
    }

    @Override
    public final void insert(final List<PartnersCategoryDB> rows) {
        this.upsertAdapter.upsertInTransaction(this.database, rows);
    }
}
