/*
 * Builds, on each get, either a new PelraVanStorage or a new GeneralScheduleStorage from twelve
 * raw providers and a kind fixed at construction. Kind 0 reads all twelve out of position order,
 * while kind 1 reads them p0 to p11 in order. The casts are the only place a provider's type is
 * checked, and any kind other than 0 or 1 throws AssertionError from get.
 */
package providers;

import agendaitem.AgendaComponentDao;
import agendaitem.AgendaItemDao;
import agendaitem.AgendaNoteDao;
import android.content.Context;
import app.di.module.ModuleDatabase;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.SessionAttachmentWriter;
import com.quaderel.data.database.dao.session.SessionDao;
import com.quaderel.data.database.dao.session.SessionExtraDao;
import com.quaderel.data.database.dao.session.SessionRelatedDao;
import com.quaderel.data.storage.agenda.GeneralScheduleStorage;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import dagger.internal.Factory;
import eventsession.EventSessionMapper;
import eventsession.SessionConverter;
import javax.inject.Provider;
import map.AppDatabase;
import meeting.BusinessMatchingFilterGroupComponentJoinDao;
import meeting.BusinessMatchingFilterGroupDao;
import meeting.BusinessMatchingFilterTagDao;
import meeting.MeetingAttendeeDao;
import meeting.MeetingRoomDao;
import remote.RemoteDataSource;
import repository.StorageRepository;

/**
 * Provides the business-matching storage (kind 0) or the general schedule's storage (kind 1) from
 * the twelve inputs AppComponent passes, in the storage's own order.
 */
public final class LargeRepositoryFactory implements Factory<Object> {
    public final ModuleDatabase module;
    /**
     * The meaning of each position depends on kind. p0 is the database for kind 0 but a Context
     * for kind 1, and p1 is the remote data source for kind 0 but the database for kind 1. Each
     * instance's providers therefore have to match the kind it was built with.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    public final Provider p9;
    public final Provider p10;
    public final Provider p11;
    public final int kind;

    public LargeRepositoryFactory(
            ModuleDatabase module, Provider p0, Provider p1, Provider p2, Provider p3,
            Provider p4, Provider p5, Provider p6, Provider p7, Provider p8,
            Provider p9, Provider p10, Provider p11, int kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Because Java evaluates arguments left to right, kind 0 calls the providers in
                // the order p0, p11, p9, p10, p3, p4, p7, p6, p5, p2, p1, p8. All twelve are read,
                // each once, so a failure in a later position surfaces only after the earlier ones
                // have been built.
                return new PelraVanStorage(
                        (RoomDB) p0.get(),
                        (BusinessMatchingFilterGroupComponentJoinDao) p11.get(),
                        (BusinessMatchingFilterGroupDao) p9.get(),
                        (BusinessMatchingFilterTagDao) p10.get(),
                        (MeetingAttendeeDao) p3.get(),
                        (MeetingRoomDao) p4.get(),
                        (AgendaComponentDao) p7.get(),
                        (AgendaItemDao) p6.get(),
                        (AgendaNoteDao) p5.get(),
                        (AppDatabase) p2.get(),
                        (RemoteDataSource) p1.get(),
                        (StorageRepository) p8.get());
            case 1:
                // Kind 1 maps positions straight through, p0 to p11, with the Context first and
                // the session attachment writer last.
                return new GeneralScheduleStorage(
                        (Context) p0.get(),
                        (RoomDB) p1.get(),
                        (StorageRepository) p2.get(),
                        (RemoteDataSource) p3.get(),
                        (AgendaComponentDao) p4.get(),
                        (SessionDao) p5.get(),
                        (AgendaNoteDao) p6.get(),
                        (SessionExtraDao) p7.get(),
                        (SessionRelatedDao) p8.get(),
                        (EventSessionMapper) p9.get(),
                        (SessionConverter) p10.get(),
                        (SessionAttachmentWriter) p11.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
