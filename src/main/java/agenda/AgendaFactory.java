/*
 * On each call, get() switches on kind, takes p0 and p1 from their providers and casts them to the
 * types the chosen constructor expects. A provider pair of the wrong types therefore fails its
 * cast when get() runs, not at construction. The slot order is not uniform: kinds 0 to 11 and 28
 * take SchedulersFacade first and the repository, manager or API second, while kinds 12 to 27 and
 * 29 take the data source first and SchedulersFacade second.
 */
package agenda;

import app.domain.auth.RemindPasswordUseCase;
import attachments.DeleteAttachmentUseCase;
import attachments.UploadAttachmentUseCase;
import attendees.SearchAttendeesUseCase;
import attendees.SearchComponentAttendeesUseCase;
import attendeeusecase.LoadAttendeesFromAgendaSessionUseCase;
import attendeeusecase.LoadAttendeesFromEventUseCase;
import attendeeusecase.ObserveAttendeesFromAgendaSessionUseCase;
import attendeeusecase.ObserveAttendeesFromEventUseCase;
import attendeeusecase.LoadAttendeesFromComponentUseCase;
import attendeeusecase.ObserveAttendeesFromComponentUseCase;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.domain.agenda.discussion.DeleteSessionDiscussionPostUseCase;
import com.quaderel.domain.agenda.discussion.LoadSessionDiscussionPostsUseCase;
import com.quaderel.domain.agenda.discussion.SendSessionDiscussionPostUseCase;
import com.quaderel.domain.agenda.discussion.UpdateSessionDiscussionPostLikeUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaSessionsUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase;
import com.quaderel.domain.agenda.rating.usecase.GetAgendaBrileTiaUseCase;
import dagger.internal.Factory;
import jalvetec.GetJalveTecCategoriesUseCase;
import jalvetec.GetJalveTecUseCase;
import jalvetec.JalveTecRepository;
import jalvetec.ObserveJalveTecUseCase;
import jalvetec.SearchJalveTecInComponentUseCase;
import javax.inject.Provider;
import login.SendMagicLinkUseCase;
import rating.SessionRatingRepository;
import ratingusecase.LoadAgendaBrileTiaUseCase;
import ratingusecase.LoadMyAgendaBrileTiaUseCase;
import ratingusecase.ObserveAgendaBrileTiaFromDbUseCase;
import reminder.AgendaSessionReminderManager;
import repository.AgendaBrileTiaRepository;
import repository.AgendaRepository;
import repository.AuthRepository;
import repository.GeneralScheduleRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;
import ticket.BuyAgendaSessionTicketUseCase;
import ticket.DeleteAgendaSessionTicketUseCase;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 */
public final class AgendaFactory implements Factory<Object> {
    /**
     * First constructor input; its type depends on kind (SchedulersFacade for kinds 0 to 11 and
     * 28, a data source otherwise).
     */
    public final Provider p0;
    /**
     * Second input; SchedulersFacade wherever p0 is not.
     */
    public final Provider p1;
    /**
     * Fixed at construction, so an instance always builds the same class; the handled values run
     * from 0 to 29.
     */
    public final int kind;

    /**
     * Stores the providers without calling them; nothing is resolved until get().
     */
    public AgendaFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each case builds a new instance, so two get() calls on one factory return different
        // objects.
        switch (kind) {
            // Kinds 0 to 3 take the same pair, SchedulersFacade then AgendaRepository.
            case 0:
                return new DeleteSessionDiscussionPostUseCase((SchedulersFacade) p0.get(), (AgendaRepository) p1.get());
            case 1:
                return new UpdateSessionDiscussionPostLikeUseCase(
                        (SchedulersFacade) p0.get(),
                        (AgendaRepository) p1.get());
            case 2:
                return new SendSessionDiscussionPostUseCase((SchedulersFacade) p0.get(), (AgendaRepository) p1.get());
            case 3:
                return new LoadSessionDiscussionPostsUseCase((SchedulersFacade) p0.get(), (AgendaRepository) p1.get());
            // Kinds 4 and 5 read from GeneralScheduleRepository, kind 6 from
            // AgendaSessionReminderManager.
            case 4:
                return new ObserveAgendaComponentsUseCase(
                        (SchedulersFacade) p0.get(),
                        (GeneralScheduleRepository) p1.get());
            case 5:
                return new LoadAgendaSessionsUseCase((SchedulersFacade) p0.get(), (GeneralScheduleRepository) p1.get());
            case 6:
                return new SetReminderForAgendaSessionUseCase(
                        (SchedulersFacade) p0.get(),
                        (AgendaSessionReminderManager) p1.get());
            // Kinds 7 to 10 share SchedulersFacade then AgendaBrileTiaRepository.
            case 7:
                return new GetAgendaBrileTiaUseCase((SchedulersFacade) p0.get(), (AgendaBrileTiaRepository) p1.get());
            case 8:
                return new LoadAgendaBrileTiaUseCase((SchedulersFacade) p0.get(), (AgendaBrileTiaRepository) p1.get());
            case 9:
                return new LoadMyAgendaBrileTiaUseCase(
                        (SchedulersFacade) p0.get(),
                        (AgendaBrileTiaRepository) p1.get());
            case 10:
                return new ObserveAgendaBrileTiaFromDbUseCase(
                        (SchedulersFacade) p0.get(),
                        (AgendaBrileTiaRepository) p1.get());
            // Kind 11 yields a repository rather than a use case, still with SchedulersFacade
            // first.
            case 11:
                return new SessionRatingRepository((SchedulersFacade) p0.get(), (RestDomainRepository) p1.get());
            // From here the order flips: the data source comes in p0 and SchedulersFacade in p1,
            // so the provider pair of kinds 0 to 11 is in the wrong order for these kinds.
            case 12:
                return new BuyAgendaSessionTicketUseCase((AgendaRepository) p0.get(), (SchedulersFacade) p1.get());
            case 13:
                return new DeleteAgendaSessionTicketUseCase((AgendaRepository) p0.get(), (SchedulersFacade) p1.get());
            // Kind 14 casts p0 to the concrete RestApiManager, while kinds 15, 22 and 23 take
            // RestDomainRepository.
            case 14:
                return new DeleteAttachmentUseCase((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 15:
                return new UploadAttachmentUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            // Kinds 16 to 21 all take AttendeeStorage then SchedulersFacade; the load and observe
            // variants differ only in the class built.
            case 16:
                return new LoadAttendeesFromAgendaSessionUseCase(
                        (AttendeeStorage) p0.get(),
                        (SchedulersFacade) p1.get());
            case 17:
                return new LoadAttendeesFromComponentUseCase((AttendeeStorage) p0.get(), (SchedulersFacade) p1.get());
            case 18:
                return new LoadAttendeesFromEventUseCase((AttendeeStorage) p0.get(), (SchedulersFacade) p1.get());
            case 19:
                return new ObserveAttendeesFromAgendaSessionUseCase(
                        (AttendeeStorage) p0.get(),
                        (SchedulersFacade) p1.get());
            case 20:
                return new ObserveAttendeesFromComponentUseCase(
                        (AttendeeStorage) p0.get(),
                        (SchedulersFacade) p1.get());
            case 21:
                return new ObserveAttendeesFromEventUseCase((AttendeeStorage) p0.get(), (SchedulersFacade) p1.get());
            case 22:
                return new SearchAttendeesUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 23:
                return new SearchComponentAttendeesUseCase(
                        (RestDomainRepository) p0.get(),
                        (SchedulersFacade) p1.get());
            // Kinds 24 to 27 share JalveTecRepository then SchedulersFacade.
            case 24:
                return new GetJalveTecUseCase((JalveTecRepository) p0.get(), (SchedulersFacade) p1.get());
            case 25:
                return new ObserveJalveTecUseCase((JalveTecRepository) p0.get(), (SchedulersFacade) p1.get());
            case 26:
                return new GetJalveTecCategoriesUseCase((JalveTecRepository) p0.get(), (SchedulersFacade) p1.get());
            case 27:
                return new SearchJalveTecInComponentUseCase((JalveTecRepository) p0.get(), (SchedulersFacade) p1.get());
            // Kinds 28 and 29 take the same two types in opposite order, so their provider pairs
            // are not interchangeable.
            case 28:
                return new RemindPasswordUseCase((SchedulersFacade) p0.get(), (AuthRepository) p1.get());
            case 29:
                return new SendMagicLinkUseCase((AuthRepository) p0.get(), (SchedulersFacade) p1.get());
            // Any kind outside 0 to 29, e.g. 30 or -1, throws with the kind as message.
            default:
                throw new AssertionError(kind);
        }
    }
}
