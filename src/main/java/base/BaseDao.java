package base;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Room DAOs. Inserts ignore rows whose key exists (id -1); upsert updates those rows.
 * The int constructor is the one the DAO bases call with 0.
 */
public abstract class BaseDao {
    public BaseDao() {
    }

    public BaseDao(int flags) {
    }

    public abstract long insertAndReturnId(Object entity);

    public abstract List insertAndReturnIds(List entities);

    public abstract void update(Object entity);

    public abstract void updateAll(ArrayList entities);

    public void upsert(Object entity) {
        if (insertAndReturnId(entity) == -1L) {
            update(entity);
        }
    }

    public void upsertAll(List entities) {
        List ids = insertAndReturnIds(entities);
        ArrayList toUpdate = new ArrayList();
        for (int i = 0; i < ids.size(); i++) {
            if (((Long) ids.get(i)) == -1L) {
                toUpdate.add(entities.get(i));
            }
        }
        if (!toUpdate.isEmpty()) {
            updateAll(toUpdate);
        }
    }
}
