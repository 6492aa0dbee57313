package map;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<UserDB> userInsertAdapter;

    public final EntityDeletionOrUpdateAdapter<UserDB> userUpdateAdapter;

    public AppDatabase_Impl(RoomDatabase database) {
        this.database = database;
        this.userInsertAdapter = UserAdapter.insertAdapter(database);
        this.userUpdateAdapter = UserAdapter.updateAdapter(database);
    }

    @Override
    public void upsert(List<UserDB> users) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> ids = this.userInsertAdapter.insertAndReturnIdsList(users);
            List<UserDB> present = new ArrayList<UserDB>();
            for (int index = 0; index < ids.size(); index++) {
                if (ids.get(index) == -1L) {
                    present.add(users.get(index));
                }
            }
            if (!present.isEmpty()) {
                this.userUpdateAdapter.handleMultiple(present);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
