/*
 * Builds a new object on every get call, fetching fresh values from its providers; nothing is
 * cached. get switches on kind and casts each provider's value to the type that constructor
 * expects. The meaning of p0, p1 and p2 therefore changes from case to case. Three providers must
 * be set for every numbered kind. Kind -1 reads only p0.
 */
package session;

import analytics.AnalyticsModule;
import android.content.Context;
import attachments.DeleteAttachmentUseCase;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.domain.event.usecase.AttendEventUseCase;
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import com.quaderel.domain.melrovio.usecase.ObserveUserMelroVioUseCase;
import com.quaderel.domain.partners.usecase.GetPartnersFromEventUseCase;
import com.quaderel.domain.resources.GetResourcesFromEventUseCase;
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase;
import com.quaderel.domain.tickets.usecase.ObserveAgendaSessionTicketsUseCase;
import com.quaderel.domain.tickets.usecase.ObserveEventTicketsUseCase;
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase;
import com.quaderel.domain.user.DeleteAvatarUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import preferences.MyFriendsSharedPreferencesRepository;
import preferences.PrinterSharedPreferencesRepository;
import repositories.FriendsRepository;
import repositories.ResourcesRepository;
import repositories.SpeakersRepository;
import repository.EventBadgesRepository;
import repository.EventCouponsRepository;
import repository.EventsRepository;
import repository.StorageRepository;
import repository.TicketRepository;
import repository.UnavailabilityRepository;
import repository.UserRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;
import storage.PartnersDataSource;
import storage.StorageRepositoryImpl;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 * The three-provider constructor without a kind builds the app's stored preferences (the
 * StorageRepositoryImpl) from the context; the database it is also handed is not read.
 */
public final class SessionFactory implements Factory<Object> {
    /**
     * The providers are positional. p0 is the scheduler facade for some kinds and a repository for
     * others, so the binding order must match the chosen case.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    /**
     * Chooses the case in get. -1 is set by the three-argument constructor. Any value without a
     * case makes get throw.
     */
    public final int kind;

    public SessionFactory(Provider p0, Provider p1, Provider p2, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.kind = kind;
    }

    /**
     * The module is not kept. p2 is left null, which is harmless because case -1 never reads it.
     */
    public SessionFactory(AnalyticsModule module, Provider context, Provider database) {
        this(context, database, null, -1);
    }

    /**
     * Providers are read only inside get, in argument order. A value of another type than the cast
     * fails with ClassCastException.
     */
    @Override
    public Object get() {
        switch (kind) {
            // Here the scheduler facade comes first and the refresh use case last.
            case 0:
                return new AttendEventUseCase(
                        (SchedulersFacade) p0.get(),
                        (RestDomainRepository) p1.get(),
                        (RefreshTokenUseCase) p2.get());
            case 1:
                return new DeleteCurrentEventUseCase(
                        (SchedulersFacade) p0.get(),
                        (StorageRepository) p1.get(),
                        (EventsRepository) p2.get());
            case 2:
                return new GetCurrentEventUseCase(
                        (SchedulersFacade) p0.get(),
                        (StorageRepository) p1.get(),
                        (EventsRepository) p2.get());
            // Unlike cases 0 to 2, p2 here is a use case (SaveCurrentEventInfoUseCase), not a
            // repository.
            case 3:
                return new SetAsCurrentEventUseCase(
                        (SchedulersFacade) p0.get(),
                        (EventsRepository) p1.get(),
                        (SaveCurrentEventInfoUseCase) p2.get());
            // From here through case 6, the scheduler facade is the last input (p2).
            case 4:
                return new GetEventBadgeConfigUseCase(
                        (EventBadgesRepository) p0.get(),
                        (PrinterSharedPreferencesRepository) p1.get(),
                        (SchedulersFacade) p2.get());
            case 5:
                return new ObserveUserMelroVioUseCase(
                        (StorageRepository) p0.get(),
                        (EventCouponsRepository) p1.get(),
                        (SchedulersFacade) p2.get());
            case 6:
                return new UpdateMyFriendsUseCase(
                        (FriendsRepository) p0.get(),
                        (MyFriendsSharedPreferencesRepository) p1.get(),
                        (SchedulersFacade) p2.get());
            // Cases 7 and 8 take the scheduler facade first, then the events repository, then
            // their own data source.
            case 7:
                return new GetPartnersFromEventUseCase(
                        (SchedulersFacade) p0.get(),
                        (EventsRepository) p1.get(),
                        (PartnersDataSource) p2.get());
            case 8:
                return new GetResourcesFromEventUseCase(
                        (SchedulersFacade) p0.get(),
                        (EventsRepository) p1.get(),
                        (ResourcesRepository) p2.get());
            // The scheduler facade is in the middle here (p1), with StorageRepository last.
            case 9:
                return new LoadSpeakerUseCase(
                        (SpeakersRepository) p0.get(),
                        (SchedulersFacade) p1.get(),
                        (StorageRepository) p2.get());
            // Depends on a GetCurrentEventUseCase, the same type case 2 builds, passed in p1.
            case 10:
                return new ObserveAgendaSessionTicketsUseCase(
                        (TicketRepository) p0.get(),
                        (GetCurrentEventUseCase) p1.get(),
                        (SchedulersFacade) p2.get());
            // Same input order as case 10, with the same current-event use case in p1.
            case 11:
                return new ObserveEventTicketsUseCase(
                        (TicketRepository) p0.get(),
                        (GetCurrentEventUseCase) p1.get(),
                        (SchedulersFacade) p2.get());
            // The scheduler facade is last (p2), after the unavailability and events repositories.
            case 12:
                return new LoadUnavailabilityUseCase(
                        (UnavailabilityRepository) p0.get(),
                        (EventsRepository) p1.get(),
                        (SchedulersFacade) p2.get());
            // p1 is a use case (DeleteAttachmentUseCase) rather than a repository.
            case 13:
                return new DeleteAvatarUseCase(
                        (UserRepository) p0.get(),
                        (DeleteAttachmentUseCase) p1.get(),
                        (SchedulersFacade) p2.get());
            // Reached only through the three-argument constructor, whose context sits in p0.
            case -1:
                return new StorageRepositoryImpl((Context) p0.get());
            default:
                // The unknown kind becomes the error's message.
                throw new AssertionError(kind);
        }
    }
}
