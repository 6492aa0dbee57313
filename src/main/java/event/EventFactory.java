/*
 * Dagger factory that builds, or hands on, one of thirty kinds of object from two providers. The
 * kind is fixed at construction, and get resolves both providers and builds a new object on every
 * call, keeping nothing between calls. Most kinds take p0 as the repository and p1 as the
 * SchedulersFacade, but kinds 23 to 27 take the schedulers first, so whatever creates the factory
 * must order its providers to match the kind. A provider whose object has the wrong type fails
 * with a ClassCastException inside get, not when the factory is made.
 */
package event;

import attendees.GetAttendeeComponentsFromEventUseCase;
import bannerusecase.GetBannersFromEventUseCase;
import bannerusecase.LoadBannersUseCase;
import bookingdata.ObserveBookingsUseCase;
import bookingdata.SyncBookingsUseCase;
import com.quaderel.domain.component.usecase.GetPelraVanComponentsFromEventUseCase;
import com.quaderel.domain.consent.usecase.GetMissingUserEventConsentsUseCase;
import com.quaderel.domain.pelravan.usecase.GetComponentForMeetingUseCase;
import com.quaderel.domain.booking.usecase.GetAvailableSlotsUseCase;
import com.quaderel.domain.component.usecase.GetLocalComponentUseCase;
import com.quaderel.domain.pelravan.usecase.CreatePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.GetMeetingFreePlacesUseCase;
import com.quaderel.domain.pelravan.usecase.GetMeetingSuggestionsUseCase;
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase;
import com.quaderel.domain.pelravan.usecase.ObserveAcceptedMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.ObserveMeetingDaysUseCase;
import com.quaderel.domain.pelravan.usecase.ObservePendingMeetingsUseCase;
import componentdata.LoadComponentDataUseCase;
import componentusecase.LoadComponentUseCase;
import componentusecase.LoadDefaultComponentUseCase;
import consents.GetUserConsentsUseCase;
import dagger.internal.Factory;
import filters.LoadBusinessMatchingFiltersUseCase;
import filters.ObserveBusinessMatchingFiltersUseCase;
import filters.SaveBusinessMatchingFiltersUseCase;
import javax.inject.Provider;
import profileusecase.JoinVideoCallWithUserUseCase;
import register.ResendEmailConfirmationUseCase;
import repository.AuthRepository;
import repository.BookingRepository;
import repository.BusinessMatchingRepository;
import repository.EventsRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 * Kinds whose only holder types them Any (MainViewModel) hand on their repository.
 */
public final class EventFactory implements Factory<Object> {
    /**
     * First input, for the kinds that cast it: a repository for kinds 0 to 22, 28 and 29, and the
     * SchedulersFacade for kinds 23 to 27.
     */
    public final Provider p0;
    /**
     * Second input: the SchedulersFacade where p0 is a repository, otherwise an EventsRepository,
     * or a LoadComponentUseCase for kind 27; kinds 1, 5, 20 and 21 never read it.
     */
    public final Provider p1;
    /**
     * Chooses the switch case in get; an unknown kind is only caught there, so a bad value passes
     * construction unnoticed.
     */
    public final int kind;

    public EventFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Every get call asks both providers again, so a provider that hands out new instances
        // gives each built object its own inputs.
        switch (kind) {
            case 0:
                return new ResendEmailConfirmationUseCase((AuthRepository) p0.get(), (SchedulersFacade) p1.get());
            case 1:
                // The object p0 yields is returned uncast, so no type check happens here and p1 is
                // never asked.
                return p0.get();
            case 2:
                return new GetBannersFromEventUseCase((EventsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 3:
                return new LoadBannersUseCase((EventsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 4:
                return new GetBannersFromEventUseCase((EventsRepository) p0.get(), (SchedulersFacade) p1.get());
            // 5, 20, 21: held as Any by the booking reservation and meeting view models, which
            // call nothing on them; their classes are not named anywhere, so the repository passes.
            case 5:
            case 20:
            case 21:
                return p0.get();
            case 6:
                // Kinds 6 to 8 cast p0 to BookingRepository; kinds 9 to 13, 17 to 19 and 22 cast
                // it to BusinessMatchingRepository.
                return new GetAvailableSlotsUseCase((BookingRepository) p0.get(), (SchedulersFacade) p1.get());
            case 7:
                return new ObserveBookingsUseCase((BookingRepository) p0.get(), (SchedulersFacade) p1.get());
            case 8:
                return new SyncBookingsUseCase((BookingRepository) p0.get(), (SchedulersFacade) p1.get());
            case 9:
                return new LoadBusinessMatchingFiltersUseCase(
                        (BusinessMatchingRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 10:
                return new ObserveBusinessMatchingFiltersUseCase(
                        (BusinessMatchingRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 11:
                return new SaveBusinessMatchingFiltersUseCase(
                        (BusinessMatchingRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 12:
                return new ObserveMeetingDaysUseCase((BusinessMatchingRepository) p0.get(), (SchedulersFacade) p1.get());
            case 13:
                return new GetComponentForMeetingUseCase(
                        (BusinessMatchingRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 14:
                // Kinds 14 to 16 take RestDomainRepository instead, still as the first input.
                return new GetMeetingFreePlacesUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 15:
                return new GetMeetingSuggestionsUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 16:
                return new JoinVideoCallWithUserUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 17:
                return new LoadMeetingSessionsUseCase((BusinessMatchingRepository) p0.get(), (SchedulersFacade) p1.get());
            case 18:
                return new ObserveAcceptedMeetingsUseCase((BusinessMatchingRepository) p0.get(), (SchedulersFacade) p1.get());
            case 19:
                return new ObservePendingMeetingsUseCase((BusinessMatchingRepository) p0.get(), (SchedulersFacade) p1.get());
            case 22:
                return new CreatePelraVanMeetingUseCase((BusinessMatchingRepository) p0.get(), (SchedulersFacade) p1.get());
            case 23:
                // From here the order flips: p0 must be the SchedulersFacade and p1 the
                // EventsRepository, to match these constructors.
                return new GetAttendeeComponentsFromEventUseCase(
                        (SchedulersFacade) p0.get(),
                        (EventsRepository) p1.get());
            case 24:
                return new GetPelraVanComponentsFromEventUseCase(
                        (SchedulersFacade) p0.get(),
                        (EventsRepository) p1.get());
            case 25:
                return new LoadComponentDataUseCase((SchedulersFacade) p0.get(), (EventsRepository) p1.get());
            case 26:
                return new GetLocalComponentUseCase((SchedulersFacade) p0.get(), (EventsRepository) p1.get());
            case 27:
                // Kind 27's second input is another use case, LoadComponentUseCase, so p1 must
                // provide that object rather than a repository.
                return new LoadDefaultComponentUseCase((SchedulersFacade) p0.get(), (LoadComponentUseCase) p1.get());
            case 28:
                // Kinds 28 and 29 go back to repository first, with AuthRepository in p0.
                return new GetMissingUserEventConsentsUseCase((AuthRepository) p0.get(), (SchedulersFacade) p1.get());
            case 29:
                return new GetUserConsentsUseCase((AuthRepository) p0.get(), (SchedulersFacade) p1.get());
            default:
                // Any kind outside 0 to 29, such as 30 or -1, fails here on the first get, with
                // the kind as the error's detail.
                throw new AssertionError(kind);
        }
    }
}
