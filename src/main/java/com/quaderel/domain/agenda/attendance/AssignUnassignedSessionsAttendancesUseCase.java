package com.quaderel.domain.agenda.attendance;

import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.domain.exceptions.RestApiException;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import repository.AgendaRepository;
import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The last step of a sign-in: the sessions attended while signed out (stored attendances of the
 * current event without a user) are assigned to the signed-in user and sent. Without a current
 * event or such attendances there is nothing to do; without a connection they stay stored and go
 * with the next change. True once done.
 */
public final class AssignUnassignedSessionsAttendancesUseCase extends UseCase {

    public final StorageRepository storageRepository;
    public final AgendaRepository agendaRepository;

    public AssignUnassignedSessionsAttendancesUseCase(StorageRepository _storageRepository, AgendaRepository _agendaRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        this.storageRepository = _storageRepository;
        this.agendaRepository = _agendaRepository;
    }

    public final Single<Boolean> execute() {
        Integer eventId = storageRepository.getCurrentEventId();
        if (eventId == null) {
            return Single.just(true);
        }
        AgendaStorage storage = (AgendaStorage) agendaRepository;
        String userId = storageRepository.getCurrentUserId();
        Single<Boolean> assign = ((Single<?>) storage.getSessionsAttendancesFromEvent(eventId)).flatMap(stored -> {
            List<SessionAttendanceDB> unassigned = new ArrayList<>();
            for (Object row : (List<?>) stored) {
                SessionAttendanceDB attendance = (SessionAttendanceDB) row;
                if (attendance.userId == null) {
                    unassigned.add(new SessionAttendanceDB(attendance.agendaSessionId, attendance.actionType, attendance.eventId, attendance.updatedAt, userId));
                }
            }
            if (unassigned.isEmpty()) {
                return Single.just(true);
            }
            return ((Single<?>) storage.sendSessionsAttendances(eventId, unassigned)).map(sent -> true);
        });
        return applySchedulers(assign.onErrorResumeNext(error -> error instanceof RestApiException.NoInternetException
                ? Single.just(true) : Single.error(error)));
    }
}
