/*
 * Watches an event's stored attendees and maps each emitted list to its people. It also owns the
 * static toPeople conversion that the session and component observers reuse, so all three lists
 * unwrap attendees the same way.
 */
package attendeeusecase;

import app.attendee.domain.ObserveAttendeesFromEventDomainBody;

import attendee.AttendeeDomainModel;

import com.quaderel.domain.common.IPerson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.storage.attendee.AttendeeStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored attendees of an event as the people the attendee list shows, again on every change.
 */
public final class ObserveAttendeesFromEventUseCase extends UseCase {

    public final AttendeeStorage repository;

    /**
     * The base use case gets the main-thread scheduler and the facade's io scheduler. A null
     * storage fails at once.
     */
    public ObserveAttendeesFromEventUseCase(AttendeeStorage _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    public final Observable<List<IPerson>> execute(ObserveAttendeesFromEventDomainBody body) {
        // The storage stream is mapped before the schedulers are applied, so the conversion is
        // part of the scheduled chain.
        return applySchedulers(repository.observeAttendeesFromEvent(body).map(ObserveAttendeesFromEventUseCase::toPeople));
    }

    /** The person of each attendee, in the same order. */
    public static List<IPerson> toPeople(List<AttendeeDomainModel> attendees) {
        // The list is sized from the input, so there is no regrowth. For example, attendees
        // wrapping p1 and p2 give [p1, p2], and an empty list gives an empty list. Duplicates are
        // kept, and a null list throws.
        List<IPerson> people = new ArrayList<>(attendees.size());
        for (AttendeeDomainModel attendee : attendees) {
            people.add(attendee.person);
        }
        return people;
    }
}
