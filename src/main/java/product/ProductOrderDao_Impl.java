package product;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.database.insert.InsertOrUpdateAdapter;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.partners.PartnerDB;

import java.util.List;

public final class ProductOrderDao_Impl extends ProductOrderDao {
    /** INSERT OR IGNORE INTO partners (kind 13 of the shared insert adapter), then UPDATE by id. */
    public final InsertOrUpdateAdapter upsertAdapter;

    public ProductOrderDao_Impl(RoomDatabase database) {
        super(database);
        MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(this, database, 13);
        this.upsertAdapter = new InsertOrUpdateAdapter(database, insertAdapter, insertAdapter.createQuery(),
                insertAdapter::bind, "id", row -> ((PartnerDB) row).id);
    }

    @Override
    public final List<Integer> retrievePartnersIds(final int componentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT partners.id FROM partners INNER JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId = ?", 1);
        query.bindLong(1, componentId);
        return InsertOrUpdateAdapter.queryKeys(this.database, query);
    }

    @Override
    public final void deleteByIds(final List<Integer> ids) {
        InsertOrUpdateAdapter.deleteByKeys(this.database, "partners", "id", ids);
    }

    @Override
    public final void insert(final List<PartnerDB> rows) {
        this.upsertAdapter.upsertInTransaction(this.database, rows);
    }
}
