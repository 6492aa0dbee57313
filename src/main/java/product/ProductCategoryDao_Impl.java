package product;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.database.insert.InsertOrUpdateAdapter;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;

import java.util.List;

public final class ProductCategoryDao_Impl extends ProductCategoryDao {
    /** INSERT OR IGNORE INTO partner_contact_persons (kind 12 of the shared insert adapter), then UPDATE by id. */
    public final InsertOrUpdateAdapter upsertAdapter;

    public ProductCategoryDao_Impl(RoomDatabase database) {
        super(database);
        MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(this, database, 12);
        this.upsertAdapter = new InsertOrUpdateAdapter(database, insertAdapter, insertAdapter.createQuery(),
                insertAdapter::bind, "id", row -> ((PartnerContactPersonDB) row).id);
    }

    @Override
    public final List<Integer> retrieveContactPersonsIds(final List<Integer> partnerIds) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT id FROM partner_contact_persons WHERE partnerId IN (");
        StringUtil.appendPlaceholders(builder, partnerIds.size());
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), partnerIds.size());
        int index = 1;
        for (Integer partnerId : partnerIds) {
            if (partnerId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, partnerId);
            }
            index++;
        }
        return InsertOrUpdateAdapter.queryKeys(this.database, query);
    }

    @Override
    public final void deleteByIds(final List<Integer> ids) {
        InsertOrUpdateAdapter.deleteByKeys(this.database, "partner_contact_persons", "id", ids);
    }

    @Override
    public final void insert(final List<PartnerContactPersonDB> rows) {
        this.upsertAdapter.upsertInTransaction(this.database, rows);
    }
}
