/*
 * Dagger factory whose get switches on kind to choose what to build. Each case calls the
 * positional providers and casts every result to the type its constructor expects, so a provider
 * bound at the wrong position fails with ClassCastException only when get runs. The constructor
 * used decides the kind: the seventeen-provider one takes kind from its caller, and the
 * eighteen-provider one fixes kind at 2 with a null module.
 */
package providers;

import agenda.AgendaRoomDao;
import agendaitem.AgendaComponentDao;
import agendaitem.AgendaNoteDao;
import android.content.Context;
import app.di.module.ModuleDatabase;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.SessionAttachmentWriter;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionAttendanceDao2;
import com.quaderel.data.database.dao.session.SessionDao;
import com.quaderel.data.database.dao.session.SessionExtraDao;
import com.quaderel.data.database.dao.session.SessionFlagWriterBase;
import com.quaderel.data.database.dao.session.SessionRelatedDao;
import com.quaderel.data.storage.agenda.AgendaStorage;
import component.CheckIfComponentDataIsLoadedUseCase;
import componentusecase.LoadComponentUseCase;
import bannerusecase.LoadBannersUseCase;
import exhibitors.ExhibitorsRepository;
import partners.GetPartnersUseCase;
import resources.LoadResourcesUseCase;
import socialmedia.GetSocialMediaUseCase;
import venues.GetVenuesUseCase;
import dagger.internal.Factory;
import eventsession.EventSessionMapper;
import eventsession.SessionConverter;
import javax.inject.Provider;
import map.AppDatabase;
import remote.RemoteDataSource;
import repository.StorageRepository;
import schedulers.SchedulersFacade;

/**
 * Kinds 0 and 1 provide the agenda storage (kind 1 the agenda's, kind 0 the session discussion's,
 * over the same seventeen inputs AppComponent passes, in the storage's order). The
 * eighteen-provider constructor (kind 2) builds the use case that loads a component's data by
 * its type, from the schedulers facade and the per-type load use cases, in AppComponent's order.
 */
public final class CompositeFactory implements Factory<Object> {
    /**
     * Null when this factory comes from the eighteen-provider constructor.
     */
    public final ModuleDatabase module;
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
    public final Provider p12;
    public final Provider p13;
    public final Provider p14;
    public final Provider p15;
    public final Provider p16;
    /**
     * Null for kinds 0 and 1; only the eighteen-provider constructor fills it, and get reads it
     * only for kind 2.
     */
    public final Provider p17;
    /**
     * Picks the case in get. A value other than 0, 1 or 2 is accepted here and fails only on the
     * first get, with AssertionError.
     */
    public final int kind;

    /**
     * All the other constructors delegate here. It only stores references and calls no provider,
     * so nothing is built before get.
     */
    public CompositeFactory(
            ModuleDatabase module, Provider p0, Provider p1, Provider p2, Provider p3,
            Provider p4, Provider p5, Provider p6, Provider p7, Provider p8,
            Provider p9, Provider p10, Provider p11, Provider p12, Provider p13,
            Provider p14, Provider p15, Provider p16, Provider p17, int kind) {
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
        this.p12 = p12;
        this.p13 = p13;
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.kind = kind;
    }

    /** The agenda storages (kinds 0 and 1): seventeen inputs. */
    public CompositeFactory(ModuleDatabase module, Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6,
            Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, Provider p14, Provider p15, Provider p16, int kind) {
        // Passes null for p17, which the agenda cases never call.
        this(module, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, null, kind);
    }

    public CompositeFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8,
            Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, Provider p14, Provider p15, Provider p16, Provider p17) {
        // Keeps the providers' positions unchanged, so p0 must supply the schedulers facade and p1
        // the component-data check that kind 2 casts them to.
        this(null, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, 2);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The storage's argument order does not follow the provider order. For example,
                // the RoomDB comes from p16 and the StorageRepository, passed last, comes from p3.
                // Every get calls all seventeen providers once and returns a new storage.
                return new AgendaStorage(
                        (Context) p0.get(),
                        (RoomDB) p16.get(),
                        (AgendaComponentDao) p1.get(),
                        (AgendaNoteDao) p4.get(),
                        (SessionAttendanceDao2) p7.get(),
                        (SessionAttachmentWriter) p2.get(),
                        (SessionAttendanceDao) p11.get(),
                        (SessionDao) p5.get(),
                        (SessionFlagWriterBase) p10.get(),
                        (SessionRelatedDao) p9.get(),
                        (SessionExtraDao) p8.get(),
                        (SessionConverter) p13.get(),
                        (EventSessionMapper) p12.get(),
                        (AgendaRoomDao) p6.get(),
                        (AppDatabase) p14.get(),
                        (RemoteDataSource) p15.get(),
                        (StorageRepository) p3.get());
            case 1:
                // Uses exactly the same provider-to-argument mapping as kind 0, so both kinds need
                // the same seventeen inputs at the same positions.
                return new AgendaStorage(
                        (Context) p0.get(),
                        (RoomDB) p16.get(),
                        (AgendaComponentDao) p1.get(),
                        (AgendaNoteDao) p4.get(),
                        (SessionAttendanceDao2) p7.get(),
                        (SessionAttachmentWriter) p2.get(),
                        (SessionAttendanceDao) p11.get(),
                        (SessionDao) p5.get(),
                        (SessionFlagWriterBase) p10.get(),
                        (SessionRelatedDao) p9.get(),
                        (SessionExtraDao) p8.get(),
                        (SessionConverter) p13.get(),
                        (EventSessionMapper) p12.get(),
                        (AgendaRoomDao) p6.get(),
                        (AppDatabase) p14.get(),
                        (RemoteDataSource) p15.get(),
                        (StorageRepository) p3.get());
            case 2:
                // Providers are read in order from p0 to p17. p2 to p5, p8 to p11, p16 and p17 are
                // passed uncast, so LoadComponentUseCase's constructor must accept them as Object.
                return new LoadComponentUseCase(
                        (SchedulersFacade) p0.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p1.get(),
                        p2.get(),
                        p3.get(),
                        p4.get(),
                        p5.get(),
                        (GetSocialMediaUseCase) p6.get(),
                        (LoadBannersUseCase) p7.get(),
                        p8.get(),
                        p9.get(),
                        p10.get(),
                        p11.get(),
                        (GetPartnersUseCase) p12.get(),
                        (ExhibitorsRepository) p13.get(),
                        (LoadResourcesUseCase) p14.get(),
                        (GetVenuesUseCase) p15.get(),
                        p16.get(),
                        p17.get());
            default:
                // Carries the unknown kind value in the error.
                throw new AssertionError(kind);
        }
    }
}
