/*
 * Produces one of two objects on demand from seventeen Dagger providers, and the kind fixed at
 * construction chooses which. Both kinds share the provider slots p0 to p16, so what a slot must
 * supply depends on the kind: p0 supplies a Context for kind 0 and a SchedulersFacade for kind 1.
 * get() calls each provider in slot order and casts its result to the matching constructor
 * parameter. Nothing is cached, so every get() call builds a new object.
 */
package aggregate;

import repositories.FormsRepository;
import agendaprefs.AgendaSharedPreferencesRepository;
import agendasession.LoadSessionUseCase;
import agendasession.ObserveSpeakerCategoriesFromSessionUseCase;
import android.content.Context;
import attachmentusecase.ObserveAttachmentsFromAgendaSessionUseCase;
import attendeeusecase.LoadAttendeesFromAgendaSessionUseCase;
import attendeeusecase.ObserveAttendeesFromAgendaSessionUseCase;
import checkin.AgendaSessionSelfCheckInUseCase;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;
import com.quaderel.domain.agenda.ObserveNestedAgendaSessionsUseCase;
import com.quaderel.domain.agenda.ObserveSessionUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import dagger.internal.Factory;
import data.InteractiveMapsRepository;
import exhibitors.ExhibitorsRepository;
import jalvetec.JalveTecRepository;
import javax.inject.Provider;
import ratingusecase.LoadAgendaBrileTiaUseCase;
import ratingusecase.LoadMyAgendaBrileTiaUseCase;
import ratingusecase.ObserveAgendaBrileTiaFromDbUseCase;
import repositories.FeedWallRepository;
import repositories.ResourcesRepository;
import repositories.SpeakersRepository;
import repository.AgendaRepository;
import repository.BusinessMatchingRepository;
import repository.EventsRepository;
import repository.PhotoBoothRepository;
import repository.QuizRepository;
import repository.StorageRepository;
import schedulers.SchedulersFacade;
import socialmedia.SocialMediaRepository;
import storage.PartnersDataSource;
import venues.VenuesRepository;

/**
 * Builds the session description's view model (kind 0) or the check whether a component's data
 * is stored (kind 1) from the seventeen inputs AppComponent passes.
 */
public final class AggregateFactory implements Factory<Object> {
    /**
     * These are raw, positional slots. The order of the constructor arguments must match the
     * parameter order of the object each kind builds, because get() reads the slots strictly by
     * index.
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
    public final Provider p12;
    public final Provider p13;
    public final Provider p14;
    public final Provider p15;
    public final Provider p16;
    /**
     * Chooses the branch in get(). Only 0 and 1 are handled.
     */
    public final int kind;

    /**
     * Only stores the providers and the kind. No provider is called here, so the dependencies are
     * resolved when get() runs, not when the factory is created.
     */
    public AggregateFactory(
            Provider p0, Provider p1, Provider p2, Provider p3, Provider p4,
            Provider p5, Provider p6, Provider p7, Provider p8, Provider p9,
            Provider p10, Provider p11, Provider p12, Provider p13, Provider p14,
            Provider p15, Provider p16, int kind) {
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
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The same kind is read on every call, so one factory instance always builds the same type
        // of object.
        switch (kind) {
            case 0:
                // Java evaluates the arguments left to right. If a slot is wired to the wrong
                // type, the call fails at that slot with ClassCastException, and the providers
                // before it have already been called.
                return new SessionDescriptionViewModel(
                        (Context) p0.get(),
                        (StorageRepository) p1.get(),
                        (ObserveSessionUseCase) p2.get(),
                        (LoadSessionUseCase) p3.get(),
                        (ObserveSpeakerCategoriesFromSessionUseCase) p4.get(),
                        (LoadAgendaBrileTiaUseCase) p5.get(),
                        (ObserveAgendaBrileTiaFromDbUseCase) p6.get(),
                        (LoadMyAgendaBrileTiaUseCase) p7.get(),
                        (LoadAttendeesFromAgendaSessionUseCase) p8.get(),
                        (ObserveAttendeesFromAgendaSessionUseCase) p9.get(),
                        (SetReminderForAgendaSessionUseCase) p10.get(),
                        (GetCurrentEventUseCase) p11.get(),
                        (ObserveAttachmentsFromAgendaSessionUseCase) p12.get(),
                        (HandleAgendaSessionSelectionUseCase) p13.get(),
                        (AgendaSharedPreferencesRepository) p14.get(),
                        (ObserveNestedAgendaSessionsUseCase) p15.get(),
                        (AgendaSessionSelfCheckInUseCase) p16.get());
            case 1:
                // Uses the same seventeen slots with different meanings. For example, p1 must
                // supply an AgendaRepository here, while for kind 0 it supplies a
                // StorageRepository. The last provider's result is passed without a cast.
                return new CheckIfComponentDataIsLoadedUseCase(
                        (SchedulersFacade) p0.get(),
                        (AgendaRepository) p1.get(),
                        (SpeakersRepository) p2.get(),
                        (JalveTecRepository) p3.get(),
                        (SocialMediaRepository) p4.get(),
                        (EventsRepository) p5.get(),
                        (InteractiveMapsRepository) p6.get(),
                        (QuizRepository) p7.get(),
                        (PhotoBoothRepository) p8.get(),
                        (FeedWallRepository) p9.get(),
                        (PartnersDataSource) p10.get(),
                        (ResourcesRepository) p11.get(),
                        (ExhibitorsRepository) p12.get(),
                        (VenuesRepository) p13.get(),
                        (BusinessMatchingRepository) p14.get(),
                        (FormsRepository) p15.get(),
                        p16.get());
            default:
                // Reached only when the factory was built with a kind other than 0 or 1. For
                // example, kind 2 throws AssertionError(2) on the first get() call, not at
                // construction.
                throw new AssertionError(kind);
        }
    }
}
