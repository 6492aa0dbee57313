/*
 * Three repository streams for one event, namely sessions from the agenda storage, meetings and
 * reservations, are merged by combineLatest into one mixed list. The result holds Objects, so
 * callers tell the kinds apart by their runtime type. The agenda repository must be the
 * AgendaStorage class, because observeMySessions is called on that type.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import com.quaderel.data.storage.agenda.AgendaStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import meetingparams.PelraVanMeetingsQuery;

import queries.ReservationQuery;

import repository.AgendaRepository;
import repository.BookingRepository;
import repository.BusinessMatchingRepository;
import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * What the user's schedule of an event holds, as stored: the sessions in it
 * (AgendaSessionDomainModel), the accepted business-matching meetings (PelraVanMeetingDomainModel)
 * and the accepted booking reservations (BookingReservationDomainModel), in that order, again on
 * every change of any of them.
 */
public final class MyScheduleSessionUseCase extends UseCase {

    public final StorageRepository storageRepository;
    public final AgendaRepository agendaRepository;
    public final BusinessMatchingRepository businessMatchingRepository;
    public final BookingRepository bookingRepository;

    public MyScheduleSessionUseCase(SchedulersFacade schedulersFacade, StorageRepository _storageRepository,
                                    AgendaRepository _agendaRepository, BusinessMatchingRepository _businessMatchingRepository,
                                    BookingRepository _bookingRepository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        // Only the agenda repository is checked for null; the other repositories are stored as
        // given.
        Intrinsics.checkNotNullParameter(_agendaRepository, "_agendaRepository");
        this.storageRepository = _storageRepository;
        this.agendaRepository = _agendaRepository;
        this.businessMatchingRepository = _businessMatchingRepository;
        this.bookingRepository = _bookingRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<Object>> execute(int eventId) {
        Observable<List<?>> sessions = ((AgendaStorage) agendaRepository).observeMySessions(eventId);
        // Both queries take the event id and the same second value as the reservation query below.
        Observable<List<?>> meetings = businessMatchingRepository.observeAcceptedMeetingsFromEvent(new PelraVanMeetingsQuery(eventId, 0));
        Observable<List<?>> reservations = bookingRepository.observeAcceptedReservationsFromEvent(new ReservationQuery(eventId, 0));
        // Nothing is emitted until all three streams have emitted at least once. After that, a
        // change in any one of them emits the full list again, built from the latest value of
        // each.
        return applySchedulers(Observable.combineLatest(sessions, meetings, reservations, (mySessions, myMeetings, myReservations) -> {
            // A fresh list is built for each emission, so the source lists are not modified. For
            // example, 2 sessions, 1 meeting and 0 reservations give [session, session, meeting].
            List<Object> schedule = new ArrayList<>(mySessions);
            schedule.addAll(myMeetings);
            schedule.addAll(myReservations);
            return schedule;
        }));
    }
}
