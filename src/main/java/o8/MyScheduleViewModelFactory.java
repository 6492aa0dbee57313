package o8;

import android.content.Context;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;

import nm.StorageRepository;

import kl.GetInboxThreadIfExistsUseCase;

import dk.SessionDataSource;
import dk.SessionRepository;

import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleSessionUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.booking.usecase.BookingUseCase;
import com.quaderel.domain.pelravan.usecase.PelraVanSchedulerUseCase;
import com.quaderel.domain.pelravan.usecase.PelraVanUseCase;

/**
 * Each get() call builds a new MyScheduleViewModel, asking every provider again for its
 * dependency.
 */
public final class MyScheduleViewModelFactory implements mp.b_2 {

    public final nr.a_2 contextProvider;
    public final nr.a_2 myScheduleUseCaseProvider;
    public final nr.a_2 myScheduleSessionUseCaseProvider;
    public final nr.a_2 ticketUseCaseProvider;
    public final nr.a_2 timeZoneProvider;
    public final nr.a_2 pelraVanUseCaseProvider;
    public final nr.a_2 userProvider;
    public final nr.a_2 dataProvider;
    public final nr.a_2 pelraVanSchedulerProvider;
    public final nr.a_2 reminderProvider;
    public final nr.a_2 bookingUseCaseProvider;

    /**
     * All eleven parameters share one type, so a swapped argument compiles silently. Their order
     * must match the field assignments below.
     */
    public MyScheduleViewModelFactory(nr.a_2 contextProvider,
                                      nr.a_2 myScheduleUseCaseProvider,
                                      nr.a_2 myScheduleSessionUseCaseProvider,
                                      nr.a_2 ticketUseCaseProvider,
                                      nr.a_2 timeZoneProvider,
                                      nr.a_2 pelraVanUseCaseProvider,
                                      nr.a_2 userProvider,
                                      nr.a_2 dataProvider,
                                      nr.a_2 pelraVanSchedulerProvider,
                                      nr.a_2 reminderProvider,
                                      nr.a_2 bookingUseCaseProvider) {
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

    @Override
    public Object get() {
        // Argument order must match the MyScheduleViewModel constructor. The cast, not the field
        // name, states what each provider must yield. For example, timeZoneProvider yields a
        // StorageRepository, userProvider a GetInboxThreadIfExistsUseCase and reminderProvider a
        // SessionRepository. A provider wired to the wrong type fails with ClassCastException only
        // when get() runs.
        return new MyScheduleViewModel(
                (Context) this.contextProvider.get(),
                (MyScheduleUseCase) this.myScheduleUseCaseProvider.get(),
                (MyScheduleSessionUseCase) this.myScheduleSessionUseCaseProvider.get(),
                (HandleAgendaSessionSelectionUseCase) this.ticketUseCaseProvider.get(),
                (StorageRepository) this.timeZoneProvider.get(),
                (PelraVanUseCase) this.pelraVanUseCaseProvider.get(),
                (GetInboxThreadIfExistsUseCase) this.userProvider.get(),
                (SessionDataSource) this.dataProvider.get(),
                (PelraVanSchedulerUseCase) this.pelraVanSchedulerProvider.get(),
                (SessionRepository) this.reminderProvider.get(),
                (BookingUseCase) this.bookingUseCaseProvider.get()
        );
    }
}
