/*
 * Room DAO code for partner_contact_persons rows. It reads the contact-person ids of a list of
 * partners with a query sized to that list. Deletes by id and upserts go to UpsertDao helpers.
 */
package product;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.database.insert.UpdateAdapter;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;

import java.util.List;

public final class ProductCategoryDao_Impl extends ProductCategoryDao {
    public ProductCategoryDao_Impl(RoomDatabase database) {
        super(database);
        MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(this, database, 12);
        this.insertAdapter = insertAdapter;
        // The update adapter binds rows through the insert adapter's bind, so an update writes a
        // row's columns the same way an insert does.
        this.updateAdapter = new UpdateAdapter(database, 12, insertAdapter::bind);
    }

    @Override
    public final List<Integer> retrieveContactPersonsIds(final List<Integer> partnerIds) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT id FROM partner_contact_persons WHERE partnerId IN (");
        StringUtil.appendPlaceholders(builder, partnerIds.size());
        // One placeholder per partner id: for [3, 7] the SQL ends in IN (?,?), with 3 bound at
        // index 1 and 7 at index 2.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), partnerIds.size());
        int index = 1;
        for (Integer partnerId : partnerIds) {
            if (partnerId == null) {
                // A null id is bound as NULL, which IN never matches, so it adds no rows.
                query.bindNull(index);
            } else {
                query.bindLong(index, partnerId);
            }
            index++;
        }
        return queryKeys(query);
    }

    @Override
    public final void deleteByIds(final List<Integer> ids) {
        deleteByKeys("partner_contact_persons", "id", ids);
    }

    @Override
    public final void insert(final List<PartnerContactPersonDB> rows) {
        upsertAll(rows);
    }
}
