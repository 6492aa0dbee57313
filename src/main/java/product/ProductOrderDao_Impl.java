/*
 * Implements the partners DAO on top of the upsert base. The constructor wires the insert and
 * update adapters, and each abstract method becomes a single call to an inherited helper:
 * queryKeys, deleteByKeys or upsertAll.
 */
package product;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.database.insert.UpdateAdapter;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.partners.PartnerDB;

import java.util.List;

public final class ProductOrderDao_Impl extends ProductOrderDao {
    public ProductOrderDao_Impl(RoomDatabase database) {
        super(database);
        MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(this, database, 13);
        this.insertAdapter = insertAdapter;
        // The update adapter binds rows through the insert adapter's bind, so inserts and updates
        // write the columns the same way; both adapters get the same 13.
        this.updateAdapter = new UpdateAdapter(database, 13, insertAdapter::bind);
    }

    @Override
    public final List<Integer> retrievePartnersIds(final int componentId) {
        // Keeps the partners whose category belongs to componentId, found by joining each partner
        // to its category row; the one placeholder is bound as a long below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT partners.id FROM partners INNER JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId = ?", 1);
        query.bindLong(1, componentId);
        return queryKeys(query);
    }

    @Override
    public final void deleteByIds(final List<Integer> ids) {
        deleteByKeys("partners", "id", ids);
    }

    @Override
    public final void insert(final List<PartnerDB> rows) {
        upsertAll(rows);
    }
}
