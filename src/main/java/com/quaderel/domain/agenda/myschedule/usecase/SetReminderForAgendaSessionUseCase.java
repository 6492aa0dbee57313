/*
 * Runs the reminder manager inside a deferred callable, so nothing is set or removed until the
 * result is subscribed.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import reminder.AgendaSessionReminderManager;
import reminder.ReminderRequest;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Sets a session's reminder the request's time before the session starts, or removes it when the
 * time is null; true once done.
 */
public final class SetReminderForAgendaSessionUseCase extends UseCase {

    public final AgendaSessionReminderManager reminderManager;

    public SetReminderForAgendaSessionUseCase(SchedulersFacade schedulersFacade, AgendaSessionReminderManager _reminderManager) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        // A null manager fails at construction.
        Intrinsics.checkNotNullParameter(_reminderManager, "_reminderManager");
        this.reminderManager = _reminderManager;
    }

    public final Single<Boolean> execute(ReminderRequest request) {
        // fromCallable runs the body once per subscription, and anything the manager throws
        // becomes the Single's error instead of a true.
        return applySchedulers(Single.fromCallable(() -> {
            if (request.reminder == null) {
                // Removal needs only the session id.
                reminderManager.remove(request.agendaSession.id);
            } else {
                // Setting a reminder passes the whole session together with the request's time.
                reminderManager.set(request.agendaSession, request.reminder);
            }
            return true;
        }));
    }
}
