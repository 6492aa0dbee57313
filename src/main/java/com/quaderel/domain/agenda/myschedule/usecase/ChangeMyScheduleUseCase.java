package com.quaderel.domain.agenda.myschedule.usecase;

import attendance.SessionAttendancesArgument;

import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.domain.exceptions.RestApiException;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Attends or leaves agenda sessions without tickets: my schedule changes at once (the attendances
 * are stored), then the event's stored attendances are sent to the server. Without a connection
 * they stay stored and go with the next change; any other failure of the send is passed on.
 * True once done.
 */
public final class ChangeMyScheduleUseCase extends UseCase {
    public final AgendaRepository agendaRepository;

    public ChangeMyScheduleUseCase(AgendaRepository _agendaRepository, SchedulersFacade facade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        Intrinsics.checkNotNullParameter(_agendaRepository, "_agendaRepository");
        Intrinsics.checkNotNullParameter(facade, "facade");
        this.agendaRepository = _agendaRepository;
    }

    public final Single<Boolean> execute(SessionAttendancesArgument argument) {
        AgendaStorage storage = (AgendaStorage) agendaRepository;
        int eventId = argument.attendances.get(0).eventId;
        Single<Boolean> changeAndSend = ((Single<?>) storage.saveAttendancesAndChangeMyScheduleLocally(argument))
                .flatMap(saved -> (Single<?>) storage.getSessionsAttendancesFromEvent(eventId))
                .flatMap(stored -> (Single<?>) storage.sendSessionsAttendances(eventId, (List<?>) stored))
                .map(sent -> true);
        return applySchedulers(changeAndSend.onErrorResumeNext(error -> error instanceof RestApiException.NoInternetException
                ? Single.just(true) : Single.error(error)));
    }
}
