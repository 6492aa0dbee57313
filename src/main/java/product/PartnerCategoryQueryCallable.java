package product;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.partners.PartnersCategoryDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callable of the partner categories DAO (ProductDao): every partners_categories row
 * of the query. kind 0 is the query of RxRoom.createObservable (PartnersStorage.observePartnerCategories),
 * run again on every change, so the query is kept; kind 1 is a one-time createSingle
 * (isComponentDataLoaded), whose query is released once read.
 */
public final class PartnerCategoryQueryCallable implements Callable<Object> {
    public final ProductDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public PartnerCategoryQueryCallable(ProductDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int componentId = CursorUtil.getColumnIndexOrThrow(cursor, "partnersComponentId");
            final int level = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            final int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final List<PartnersCategoryDB> result = new ArrayList<PartnersCategoryDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new PartnersCategoryDB(cursor.getInt(id), cursor.getInt(componentId), cursor.getInt(level),
                        cursor.getInt(order), cursor.isNull(name) ? null : cursor.getString(name)));
            }
            return result;
        } finally {
            cursor.close();
            if (kind == 1) {
                query.release();
            }
        }
    }
}
