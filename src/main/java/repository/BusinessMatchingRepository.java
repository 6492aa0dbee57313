/*
 * Declares the business matching calls as RxJava types: each one-shot call returns a Single and
 * takes one params or request object, while each watch of stored rows returns an Observable, so
 * callers subscribe instead of blocking.
 */
package repository;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import filterrequests.LoadBusinessMatchingFiltersRequest;
import filterrequests.ObserveBusinessMatchingFiltersRequest;
import filterrequests.SaveBusinessMatchingFiltersRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import meetingparams.ComponentForMeetingParams;
import meetingparams.CreateMeetingParams;
import meetingparams.EventDaysQuery;
import meetingparams.MeetingsParams;
import meetingparams.PelraVanAcceptParams;
import meetingparams.PelraVanDeleteParams;
import meetingparams.PelraVanMeetingsQuery;
import meetingparams.RejectMeetingParams;
import meetingparams.RescheduleMeetingParams;
import meetingparams.SessionsParams;

/**
 * Business matching (PelraVan) data: meetings, meeting sessions and filters of an event, as
 * com.quaderel.data.storage.pelravan.PelraVanStorage keeps them. The loads and changes answer
 * true once the server has answered and the rows are stored; the observations follow the rows.
 */
public interface BusinessMatchingRepository {
    /**
     * Every member returns a raw Single or Observable, so callers cast what is emitted; no element
     * type is fixed here.
     */
    Single getComponentForMeeting(ComponentForMeetingParams params);

    Single deleteMeeting(PelraVanDeleteParams params);

    Single loadMeetings(MeetingsParams params);

    /**
     * This one, observeAcceptedMeetingsFromEvent and observePendingMeetings all take
     * PelraVanMeetingsQuery, so a single query object can drive all three.
     */
    Observable observeAcceptedMeetings(PelraVanMeetingsQuery query);

    Observable observeAcceptedMeetingsFromEvent(PelraVanMeetingsQuery query);

    Observable observeEventDaysWithSessions(EventDaysQuery query);

    Single acceptMeeting(PelraVanAcceptParams params);

    Single createMeeting(CreateMeetingParams params);

    Single rejectMeeting(RejectMeetingParams params);

    Single rescheduleMeeting(RescheduleMeetingParams params);

    Single loadSessions(SessionsParams params);

    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    Observable observePendingMeetings(PelraVanMeetingsQuery query);

    /**
     * Load, save and observe of filters each take their own request type, so one cannot be passed
     * in place of another.
     */
    Single loadFilters(LoadBusinessMatchingFiltersRequest request);

    Single saveFilters(SaveBusinessMatchingFiltersRequest request);

    Observable observeFilters(ObserveBusinessMatchingFiltersRequest request);
}
