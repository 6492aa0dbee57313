/*
 * Dagger factory that builds one object per get() call, chosen by kind from the values of two
 * providers. Kinds 0 to 5 build view models, 6 to 27 build use case classes, and 29 hands back the
 * agenda repository itself. Each case casts the provider values to the types its constructor
 * takes, so a factory given providers of other types fails with ClassCastException on get().
 * Nothing is cached: every get() asks the providers again and constructs a new instance.
 */
package checkin;

import agendasession.LoadSessionUseCase;
import agendasession.ObserveSpeakerCategoriesFromSessionUseCase;
import android.content.Context;
import attachmentusecase.ObserveAttachmentsFromAgendaSessionUseCase;
import bannerusecase.GetBannersFromEventUseCase;
import com.quaderel.app.services.printer.PrinterService;
import com.quaderel.app.ui.camera.CameraViewModel;
import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationViewModel;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase;
import com.quaderel.domain.authorization.DeleteAccountUseCase;
import dagger.internal.Factory;
import inbox.GetInboxThreadIfExistsUseCase;
import javax.inject.Provider;
import partners.GetPartnerContactPersonsUseCase;
import partners.GetPartnerUseCase;
import preferences.BannersPreferencesRepository;
import register.ResendEmailConfirmationUseCase;
import repositories.SpeakersRepository;
import repository.AgendaRepository;
import repository.CheckInRepository;
import repository.StorageRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;
import user.GetUserUseCase;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 * Kinds 0 to 5 build view models.
 */
public final class CheckInFactory implements Factory<Object> {
    /**
     * Input read first by each case except 29, which never calls it.
     */
    public final Provider p0;
    /**
     * Second input; from kind 6 on it is the SchedulersFacade, except in kind 24
     * (AgendaRepository) and kind 29.
     */
    public final Provider p1;
    /**
     * Fixed at construction, so one factory always builds the same class.
     */
    public final int kind;

    public CheckInFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The switch runs on every call, so a provider that yields new objects gives each built
        // instance its own dependencies.
        switch (kind) {
            case 0:
                // Kinds 0 and 5 take an Android Context from p0; the first pairs it with the
                // storage repository, the second with DeleteAccountUseCase.
                return new CameraViewModel((Context) p0.get(), (StorageRepository) p1.get());
            case 1:
                // Kinds 1 to 4 pass two ready-built collaborators, mostly use cases, straight to
                // the view model.
                return new BannerViewModel(
                        (BannersPreferencesRepository) p0.get(),
                        (GetBannersFromEventUseCase) p1.get());
            case 2:
                return new HelpDeskViewModel((GetUserUseCase) p0.get(), (GetInboxThreadIfExistsUseCase) p1.get());
            case 3:
                return new PartnerDetailsViewModel(
                        (GetPartnerUseCase) p0.get(),
                        (GetPartnerContactPersonsUseCase) p1.get());
            case 4:
                return new EmailConfirmationViewModel(
                        (StorageRepository) p0.get(),
                        (ResendEmailConfirmationUseCase) p1.get());
            case 5:
                return new SettingsViewModel((Context) p0.get(), (DeleteAccountUseCase) p1.get());
            case 6:
                return new AgendaSessionSelfCheckInUseCase((AgendaRepository) p0.get(), (SchedulersFacade) p1.get());
            case 7:
                // Kinds 7 to 10 cast the repository to CheckInStorage in their constructors, so
                // the CheckInRepository provider must give that class.
                return new CheckInAgendaSessionTicketUseCase((CheckInRepository) p0.get(), (SchedulersFacade) p1.get());
            case 8:
                return new CheckInEventTicketUseCase((CheckInRepository) p0.get(), (SchedulersFacade) p1.get());
            case 9:
                return new CheckOutAgendaSessionTicketUseCase(
                        (CheckInRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 10:
                return new CheckOutEventTicketUseCase((CheckInRepository) p0.get(), (SchedulersFacade) p1.get());
            case 11:
                // Kinds 11 to 14 and 22 to 23 take the REST domain repository; the constructors of
                // 11 to 14 cast it to RestApiManager.
                return new GetAgendaCheckInUserTicketsUseCase(
                        (RestDomainRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 12:
                return new GetCheckInUserTicketsUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 13:
                return new GetUserForAgendaCheckInUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 14:
                return new GetUserForCheckInByTicketUseCase(
                        (RestDomainRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 15:
                return new LoadCheckInAgendaTicketsPageUseCase(
                        (CheckInRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 16:
                return new LoadCheckInEventTicketsPageUseCase(
                        (CheckInRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 17:
                return new ObserveCheckInAgendaTicketsUseCase(
                        (CheckInRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 18:
                return new ObserveCheckInEventTicketsUseCase((CheckInRepository) p0.get(), (SchedulersFacade) p1.get());
            case 19:
                // Kinds 19 to 21 take the printer service instead of a repository.
                return new PrintAgendaTicketReservationUseCase((PrinterService) p0.get(), (SchedulersFacade) p1.get());
            case 20:
                return new PrintEventTicketReservationUseCase((PrinterService) p0.get(), (SchedulersFacade) p1.get());
            case 21:
                return new PrintTestBadgeUseCase((PrinterService) p0.get(), (SchedulersFacade) p1.get());
            case 22:
                return new SearchAgendaCheckInUsersUseCase(
                        (RestDomainRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 23:
                return new SearchEventCheckInUsersUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 24:
                // Kind 24's constructor takes the schedulers first, so p0 supplies the facade and
                // p1 the agenda repository.
                return new LoadSessionUseCase((SchedulersFacade) p0.get(), (AgendaRepository) p1.get());
            case 25:
                return new ObserveSpeakerCategoriesFromSessionUseCase(
                        (SpeakersRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            case 26:
                return new SaveAgendaFiltersUseCase((StorageRepository) p0.get(), (SchedulersFacade) p1.get());
            case 27:
                return new ObserveAttachmentsFromAgendaSessionUseCase(
                        (AgendaRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            // my schedule's repository: the agenda storage (ChangeMyScheduleUseCase's)
            case 29:
                // Kind 29 builds nothing: p0 is never read and the agenda repository from p1 is
                // returned as it is.
                return (AgendaRepository) p1.get();
            default:
                // Any kind without a case, such as 30, fails here at get() time rather than at
                // construction.
                throw new AssertionError(kind);
        }
    }
}
