package product;

import app.database.insert.UpsertDao;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.partners.PartnersCategoryDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of RoomDB.productDao (partners_categories rows). Its queries are added with the callers that use them.
 */
public abstract class ProductDao extends UpsertDao {
    protected ProductDao(RoomDatabase database) {
        super(database);
    }

    /** Ids of the stored categories of a partners component. */
    public abstract List<Integer> retrievePartnersCategoryIds(int componentId);

    /** Deletes the rows with these ids. */
    public abstract void deleteByIds(List<Integer> ids);

    /** Stores the rows; a row whose id is stored already replaces its values (PartnersSyncTask). */
    public abstract void insert(List<PartnersCategoryDB> rows);

    /** Deletes the stored ids that are not among the incoming ones (PartnersSyncTask). */
    public void deleteIfNotIn(List<Integer> storedIds, List<Integer> incomingIds) {
        List<Integer> removed = new ArrayList<Integer>(storedIds);
        removed.removeAll(incomingIds);
        deleteByIds(removed);
    }
}
