/*
 * Builds a MyScheduleViewModel for Dagger from eleven injected providers. The constructor only
 * stores the providers, and nothing is resolved until get() is called. Each call to get() then
 * asks every provider for its value and creates a new view model. Whether those values are shared
 * between calls depends on how each provider is bound, not on this class.
 */
package o8;

import android.content.Context;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;


import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleSessionUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.pelravan.usecase.PelraVanSchedulerUseCase;
import com.quaderel.domain.pelravan.usecase.PelraVanUseCase;
import com.quaderel.domain.booking.usecase.CreateReservationUseCase;
import com.quaderel.domain.pelravan.usecase.GetComponentForMeetingUseCase;
import inbox.GetInboxThreadIfExistsUseCase;
import profileusecase.JoinVideoCallWithUserUseCase;
import repository.StorageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyScheduleViewModelFactory implements Factory {

    /**
     * Supplies the Context, the first view model argument.
     */
    public final Provider contextProvider;
    public final Provider myScheduleUseCaseProvider;
    /**
     * Must yield a MyScheduleSessionUseCase, the third argument in the call.
     */
    public final Provider myScheduleSessionUseCaseProvider;
    /**
     * Feeds the HandleAgendaSessionSelectionUseCase argument, fourth in the view model
     * constructor.
     */
    public final Provider ticketUseCaseProvider;
    public final Provider timeZoneProvider;
    /**
     * Must yield a PelraVanUseCase, the sixth argument.
     */
    public final Provider pelraVanUseCaseProvider;
    public final Provider userProvider;
    /**
     * dataProvider feeds the GetComponentForMeetingUseCase argument, the eighth in the constructor
     * call.
     */
    public final Provider dataProvider;
    /**
     * Must yield a PelraVanSchedulerUseCase, the ninth view model argument.
     */
    public final Provider pelraVanSchedulerProvider;
    public final Provider reminderProvider;
    /**
     * Must yield a CreateReservationUseCase, the last view model argument.
     */
    public final Provider bookingUseCaseProvider;

    /**
     * All parameters share the raw Provider type, so the compiler cannot catch two swapped
     * arguments; position alone decides which view model argument each one becomes.
     */
    public MyScheduleViewModelFactory(Provider contextProvider,
                                      Provider myScheduleUseCaseProvider,
                                      Provider myScheduleSessionUseCaseProvider,
                                      Provider ticketUseCaseProvider,
                                      Provider timeZoneProvider,
                                      Provider pelraVanUseCaseProvider,
                                      Provider userProvider,
                                      Provider dataProvider,
                                      Provider pelraVanSchedulerProvider,
                                      Provider reminderProvider,
                                      Provider bookingUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.myScheduleUseCaseProvider = myScheduleUseCaseProvider;
        this.myScheduleSessionUseCaseProvider = myScheduleSessionUseCaseProvider;
        this.ticketUseCaseProvider = ticketUseCaseProvider;
        this.timeZoneProvider = timeZoneProvider;
        this.pelraVanUseCaseProvider = pelraVanUseCaseProvider;
        this.userProvider = userProvider;
        this.dataProvider = dataProvider;
        this.pelraVanSchedulerProvider = pelraVanSchedulerProvider;
        this.reminderProvider = reminderProvider;
        this.bookingUseCaseProvider = bookingUseCaseProvider;
    }

    /**
     * Returns a new view model on every call; this class keeps no instance between calls.
     */
    @Override
    public Object get() {
        // Argument order must match the MyScheduleViewModel constructor. The cast, not the field
        // name, states what each provider must yield. For example, timeZoneProvider yields a
        // StorageRepository, userProvider a GetInboxThreadIfExistsUseCase and reminderProvider a
        // JoinVideoCallWithUserUseCase. A provider wired to the wrong type fails with ClassCastException only
        // when get() runs.
        return new MyScheduleViewModel((Context) this.contextProvider.get(), (MyScheduleUseCase) this.myScheduleUseCaseProvider.get(), (MyScheduleSessionUseCase) this.myScheduleSessionUseCaseProvider.get(), (HandleAgendaSessionSelectionUseCase) this.ticketUseCaseProvider.get(), (StorageRepository) this.timeZoneProvider.get(), (PelraVanUseCase) this.pelraVanUseCaseProvider.get(), (GetInboxThreadIfExistsUseCase) this.userProvider.get(), (GetComponentForMeetingUseCase) this.dataProvider.get(), (PelraVanSchedulerUseCase) this.pelraVanSchedulerProvider.get(), (JoinVideoCallWithUserUseCase) this.reminderProvider.get(), (CreateReservationUseCase) this.bookingUseCaseProvider.get());
    }
}
