package com.quaderel.domain.agenda.myschedule.usecase

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import reminder.AgendaSessionReminderManager
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The current event's schedule with its reminders (AppComponent: ViewModelFactory kind 19). Its
 * holders (the agenda storage's pass-through and the my-schedule change use case's factory) call
 * nothing on it.
 */
class ObserveMyScheduleUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val getCurrentEventUseCase: GetCurrentEventUseCase,
    @JvmField val reminderManager: AgendaSessionReminderManager,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1)
