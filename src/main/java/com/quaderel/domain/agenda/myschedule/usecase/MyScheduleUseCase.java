package com.quaderel.domain.agenda.myschedule.usecase;

import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import reminder.AgendaSessionReminderManager;

import repository.AgendaRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads the user's schedule of the current event from the server: the sessions in it replace the
 * stored ones. True once stored; fails with IllegalStateException without a current event. The
 * session reminders (AppComponent manager0) are held as the DI graph hands them.
 */
public final class MyScheduleUseCase extends UseCase {

    public final AgendaRepository agendaRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;
    public final AgendaSessionReminderManager reminderManager;

    public MyScheduleUseCase(AgendaRepository _agendaRepository, GetCurrentEventUseCase _getCurrentEventUseCase,
                             AgendaSessionReminderManager _reminderManager, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_agendaRepository, "_agendaRepository");
        this.agendaRepository = _agendaRepository;
        this.getCurrentEventUseCase = _getCurrentEventUseCase;
        this.reminderManager = _reminderManager;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute() {
        return applySchedulers(Single.defer(() -> {
            Integer eventId = getCurrentEventUseCase.storageRepository.getCurrentEventId();
            if (eventId == null) {
                throw new IllegalStateException("No current event.");
            }
            return (Single<Boolean>) ((AgendaStorage) agendaRepository).loadMySchedule(eventId);
        }));
    }
}
