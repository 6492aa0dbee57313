/*
 * Builds a new forms storage on each get from three raw providers, read in order p0, p1, p2 and
 * cast to the database, the REST manager and the DAO. Kind 0 is the only value accepted.
 */
package providers;

import com.quaderel.data.rest.RestApiManager;
import app.di.module.ModuleDatabase;
import chat.ChatDao;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.storage.forms.FormsStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the custom forms' storage from the database, the REST manager and the forms' DAO.
 */
public final class SmallRepositoryFactory implements Factory<Object> {
    public final ModuleDatabase module;
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final int kind;

    public SmallRepositoryFactory(ModuleDatabase module, Provider p0, Provider p1, Provider p2, int kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The constructor does not reject any other kind; it only throws AssertionError here, when
        // get is first called.
        switch (kind) {
            case 0:
                return new FormsStorage((RoomDB) p0.get(), (RestApiManager) p1.get(), (ChatDao) p2.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
