package product;

import app.database.insert.UpsertDao;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.partners.PartnerDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of RoomDB.productOrderDao (partners rows). Its queries are added with the callers that use them.
 */
public abstract class ProductOrderDao extends UpsertDao {
    protected ProductOrderDao(RoomDatabase database) {
        super(database);
    }

    /** Ids of the stored partners of a partners component (through their categories). */
    public abstract List<Integer> retrievePartnersIds(int componentId);

    /** Deletes the rows with these ids. */
    public abstract void deleteByIds(List<Integer> ids);

    /** Stores the rows; a row whose id is stored already replaces its values (PartnersSyncTask). */
    public abstract void insert(List<PartnerDB> rows);

    /** Deletes the stored ids that are not among the incoming ones (PartnersSyncTask). */
    public void deleteIfNotIn(List<Integer> storedIds, List<Integer> incomingIds) {
        List<Integer> removed = new ArrayList<Integer>(storedIds);
        removed.removeAll(incomingIds);
        deleteByIds(removed);
    }
}
