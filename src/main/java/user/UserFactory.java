/*
 * Dagger factory that turns a kind number and two providers into a newly built object on every get
 * call. Each case reads p0 and then p1, casts them to the types the chosen constructor takes and
 * returns the result, so a provider of the wrong type fails only then, with ClassCastException.
 * Several kinds share a class: 7 and 9 both give TaxiRepository, 20 and 29 give GetUserUseCase,
 * and 22 and 28 give ObserveLocalCurrentUserUseCase.
 */
package user;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.ticket.TicketStorage;
import currentuser.GetLocalCurrentUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import leaderboard.GetTargiSpecjalLeaderBoardUseCase;
import profile.LoadMyProfileUseCase;
import profile.UpdateMyProfileUseCase;
import profileusecase.GetCommonComponentListUseCase;
import profileusecase.GetCommonFilterTagsUseCase;
import profileusecase.JoinVideoCallWithUserUseCase;
import repositories.SpeakersRepository;
import repository.AgendaRepository;
import repository.TicketRepository;
import repository.UnavailabilityRepository;
import repository.UserRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;
import speakers.LoadSpeakersUseCase;
import speakers.ObserveSpeakersUseCase;
import speakers.SearchSpeakersUseCase;
import speakers.SpeakerProfileMapper;
import speakers.SpeakerProfileRepository;
import taxi.GetTaxiServicesUseCase;
import taxi.OrderTaxiUseCase;
import taxi.TaxiOrderUseCase;
import taxi.TaxiRepository;
import tickets.SearchTicketReservationsUseCase;
import treasurehunt.GetTreasureHuntLeaderBoardUseCase;
import treasurehunt.GetTreasureHuntTreasuresUseCase;
import treasurehunt.ValidateTreasureHuntQrCodeUseCase;
import usecase.ObserveDaysWithUnavailabilityUseCase;
import usecase.SendUnavailabilityUseCase;
import userprofile.ObserveLocalCurrentUserUseCase;
import usertickets.LoadUserTicketsUseCase;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 */
public final class UserFactory implements Factory<Object> {
    /**
     * Provider of the first constructor argument of the kind's class; its type differs by kind,
     * from AgendaRepository in kind 0 to RestDomainRepository in kind 27.
     */
    public final Provider p0;
    /**
     * Provider of the second argument, which every case casts to SchedulersFacade.
     */
    public final Provider p1;
    /**
     * Fixed at construction and not checked there; a bad value only shows up when get runs.
     */
    public final int kind;

    public UserFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Java evaluates constructor arguments left to right, so each call asks p0 before p1 and
        // asks each of them exactly once.
        switch (kind) {
            case 0:
                return new SpeakerProfileRepository((AgendaRepository) p0.get(), (SchedulersFacade) p1.get());
            case 1:
                return new LoadSpeakersUseCase((SpeakersRepository) p0.get(), (SchedulersFacade) p1.get());
            case 2:
                return new SpeakerProfileMapper((SpeakersRepository) p0.get(), (SchedulersFacade) p1.get());
            case 3:
                return new ObserveSpeakersUseCase((SpeakersRepository) p0.get(), (SchedulersFacade) p1.get());
            case 4:
                return new SearchSpeakersUseCase((SpeakersRepository) p0.get(), (SchedulersFacade) p1.get());
            case 5:
                // Kinds 5 to 10, 13 and 14 need p0 to yield a RestApiManager.
                return new GetTargiSpecjalLeaderBoardUseCase((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 6:
                return new GetTaxiServicesUseCase((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 7:
                // Kind 9 builds the same TaxiRepository from the same casts, so either kind works;
                // each get returns a separate instance.
                return new TaxiRepository((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 8:
                return new TaxiOrderUseCase((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 9:
                return new TaxiRepository((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 10:
                return new OrderTaxiUseCase((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 11:
                // Kind 11 is the only one whose p0 is cast to TicketStorage rather than to a
                // repository interface.
                return new LoadUserTicketsUseCase((TicketStorage) p0.get(), (SchedulersFacade) p1.get());
            case 12:
                return new SearchTicketReservationsUseCase((TicketRepository) p0.get(), (SchedulersFacade) p1.get());
            case 13:
                return new GetTreasureHuntLeaderBoardUseCase((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 14:
                return new GetTreasureHuntTreasuresUseCase((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 15:
                return new ValidateTreasureHuntQrCodeUseCase(
                        (RestDomainRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 16:
                return new ObserveDaysWithUnavailabilityUseCase(
                        (UnavailabilityRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 17:
                return new SendUnavailabilityUseCase((UnavailabilityRepository) p0.get(), (SchedulersFacade) p1.get());
            case 18:
                // Kinds 18 to 23, 28 and 29 cast p0 to UserRepository.
                return new GetLocalCurrentUserUseCase((UserRepository) p0.get(), (SchedulersFacade) p1.get());
            case 19:
                // GetMyProfileUseCase casts the facade again, to SchedulersFacadeImpl, so for kind
                // 19 p1 must give that implementation and not just any SchedulersFacade.
                return new GetMyProfileUseCase((UserRepository) p0.get(), (SchedulersFacade) p1.get());
            case 20:
                return new GetUserUseCase((UserRepository) p0.get(), (SchedulersFacade) p1.get());
            case 21:
                return new LoadMyProfileUseCase((UserRepository) p0.get(), (SchedulersFacade) p1.get());
            case 22:
                // ObserveLocalCurrentUserUseCase casts the repository to UserStorage in its
                // constructor, so for kinds 22 and 28 p0 must yield a UserStorage, or get throws
                // ClassCastException.
                return new ObserveLocalCurrentUserUseCase((UserRepository) p0.get(), (SchedulersFacade) p1.get());
            case 23:
                return new UpdateMyProfileUseCase((UserRepository) p0.get(), (SchedulersFacade) p1.get());
            case 24:
                return new GetCommonComponentListUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 25:
                return new GetCommonFilterTagsUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 26:
                // GetEventUserUseCase stores p0 as a RestDomainRepository but casts it to
                // RestApiManager inside execute, so a provider of some other RestDomainRepository
                // passes here and fails only when execute is called.
                return new GetEventUserUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 27:
                return new JoinVideoCallWithUserUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 28:
                return new ObserveLocalCurrentUserUseCase((UserRepository) p0.get(), (SchedulersFacade) p1.get());
            case 29:
                return new GetUserUseCase((UserRepository) p0.get(), (SchedulersFacade) p1.get());
            default:
                // With kind 30 or -1, for example, get throws an AssertionError whose message is
                // the kind.
                throw new AssertionError(kind);
        }
    }
}
