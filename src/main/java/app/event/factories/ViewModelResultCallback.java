/*
 * Turns the results of network calls from many screens into LiveData state updates, using one
 * class whose behaviour is picked by an integer callbackType. doOnSuccess and doOnError override
 * the NetworkObserver hooks. Each case casts target and payload to the types that case expects, so
 * the objects a caller passes must match the type number, or a ClassCastException follows. Types
 * 0, 2, 7 and 11 handle typed responses directly, while Boolean results go through postResult,
 * which switches on the same number. Updates are sent with postValue, which hands them to the main
 * thread.
 */
package app.event.factories;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import com.google.android.gms.internal.measurement.h3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.taxi.TaxiViewModel;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventFinished;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.joinevent.ShowAccessCodePopup;
import com.quaderel.app.ui.global.joinevent.ShowEventConsents;
import com.quaderel.app.ui.global.joinevent.ShowWhiteListDialog;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.user.UserDomainModel;

import app.checkin3.PrintedSuccessfully;
import app.checkin3.EventTicketPrintedSuccessfully;
import app.checkin3.PrinterNotFound;
import app.checkin3.EventTicketPrinterNotFound;
import app.navigation.NavigationAction;
import app.inbox.layout.OpenInboxThread;
import app.userprofile.actions.StartVideoCall;
import pelravan.StartMeeting;
import checkin2.CheckInSuccessState;
import checkin2.TicketReservationPrinterNotFound;
import work.WorkRepository;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsUIModel.ExhibitorContact;
import analytics.AnalyticsExtensions;
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;
import kotlin.collections.CollectionsKt;
import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

import java.io.Serializable;
import java.util.List;
import java.util.Collection;
import java.util.Iterator;

public final class ViewModelResultCallback extends NetworkObserver {
    /**
     * All three switches read this field, so one number must mean the same target and payload
     * pairing in doOnSuccess, doOnError and postResult.
     */
    public final int callbackType;
    /**
     * Extra value for the branch: a session source, ticket, meeting, id string, previous taxi
     * order, JoinEventViewModel or MainViewModel, depending on callbackType.
     */
    public final Object payload;
    /**
     * For most types this is the view model that receives the update, but for types 9 and 11 it is
     * an EventDomainModel and the view model is in payload.
     */
    public final Object target;

    @Override
    public void doOnError(Throwable th) {
        // Only types 1, 3, 12 and 13 turn an IllegalStateException into a printer-not-found state;
        // any other exception in those branches, and every error for types other than 9, is
        // null-checked and then goes no further here.
        switch (callbackType) {
            case 1:
                Intrinsics.checkNotNullParameter(th, "error");
                if (th instanceof IllegalStateException) {
                    ((AgendaCheckInTicketsViewModel) this.target).getStateLiveData().postValue(new AgendaTicketReservationPrinterNotFound((CheckInAgendaTicketDomainModel) this.payload));
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(th, "error");
                if (th instanceof IllegalStateException) {
                    ((CheckInViewModel) this.target).getStateLiveData().postValue(new TicketReservationPrinterNotFound((CheckInEventTicketDomainModel) this.payload));
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(th, "error");
                return;
            // Checks the three join-event REST exception subtypes in this order and maps each to
            // its own join state; any other error is posted to the network LiveData as a generic
            // error.
            case 9:
                Intrinsics.checkNotNullParameter(th, "error");
                if (th instanceof RestApiException.WhiteListException) {
                    String message = th.getMessage();
                    // A null message becomes an empty string, so ShowWhiteListDialog never receives
                    // null.
                    if (message == null) {
                        message = "";
                    }
                    ((JoinEventViewModel) this.payload).getJoinEventLiveData().postValue(new ShowWhiteListDialog(message));
                } else if (th instanceof RestApiException.AccessCodeInvalid) {
                    ((JoinEventViewModel) this.payload).getJoinEventLiveData().postValue(new ShowAccessCodePopup(true));
                } else if (th instanceof RestApiException.EventConsentsException) {
                    ((JoinEventViewModel) this.payload).getJoinEventLiveData().postValue(ShowEventConsents.INSTANCE);
                } else {
                    EventLiveData.postError(((JoinEventViewModel) this.payload).getNetworkLiveData(), th);
                }
                return;
            case 12:
                Intrinsics.checkNotNullParameter(th, "error");
                // The exception message, which may be null, is stored with the ticket in the
                // posted state.
                if (th instanceof IllegalStateException) {
                    ((QrReaderViewModel) this.target).getCheckInUserLiveData().postValue(new PrinterNotFound((CheckInAgendaTicketDomainModel) this.payload, th.getMessage()));
                    return;
                }
                return;
            case 13:
                Intrinsics.checkNotNullParameter(th, "error");
                if (th instanceof IllegalStateException) {
                    ((QrReaderViewModel) this.target).getCheckInUserLiveData().postValue(new EventTicketPrinterNotFound((CheckInEventTicketDomainModel) this.payload, th.getMessage()));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "error");
                return;
        }
    }

    @Override // livedata.ResultCallback
    public void doOnSuccess(Object obj) {
        // Types 0, 2, 7 and 11 cast obj to their response model; every other type expects a
        // Boolean, so another object throws ClassCastException and a null Boolean throws
        // NullPointerException on unboxing.
        switch (this.callbackType) {
            // The event id comes from the AgendaSession payload, not from the response, and is
            // passed to onCheckInSuccess together with the checked-in ticket.
            case 0:
                CheckInAgendaTicketDomainModel checkInAgendaTicketDomainModel = (CheckInAgendaTicketDomainModel) obj;
                Intrinsics.checkNotNullParameter(checkInAgendaTicketDomainModel, "response");
                ((AgendaCheckInTicketsViewModel) this.target).onCheckInSuccess(((CheckInUserSourceDomainModel.AgendaSession) this.payload).getEventId(), checkInAgendaTicketDomainModel);
                return;
            case 1:
                postResult(((Boolean) obj).booleanValue());
                return;
            // Same as type 0 for event tickets, with the id taken from the Event source.
            case 2:
                CheckInEventTicketDomainModel checkInEventTicketDomainModel = (CheckInEventTicketDomainModel) obj;
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "response");
                ((CheckInViewModel) this.target).onCheckInSuccess(((CheckInUserSourceDomainModel.Event) this.payload).getId(), checkInEventTicketDomainModel);
                return;
            case 3:
                postResult(((Boolean) obj).booleanValue());
                return;
            case 4:
                postResult(((Boolean) obj).booleanValue());
                return;
            case 5:
                postResult(((Boolean) obj).booleanValue());
                return;
            case 6:
                postResult(((Boolean) obj).booleanValue());
                return;
            case 7:
                // Replaces the previous order from payload with the updated order returned by the
                // call.
                TaxiOrderDomainModel taxiOrder = (TaxiOrderDomainModel) obj;
                Intrinsics.checkNotNullParameter(taxiOrder, "response");
                TaxiViewModel taxiViewModel = (TaxiViewModel) this.target;
                // The list is read back from the LiveData and must already be set, since
                // checkNotNull throws on null; toMutableList copies it, so a new list instance is
                // posted.
                Object value = taxiViewModel.getOrdersLiveData().getValue();
                Intrinsics.checkNotNull(value);
                List list = CollectionsKt.toMutableList((Collection) value);
                Object obj2 = this.payload;
                Iterator it = list.iterator();
                // Linear search by id: with orders of ids 5, 8 and 9 and a payload id of 8, the
                // loop breaks with i = 1.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    } else if (((TaxiOrderDomainModel) it.next()).id == ((TaxiOrderDomainModel) obj2).id) {
                        break;
                    } else {
                        i++;
                    }
                }
                // If no id matched, i is -1 here and List.set throws IndexOutOfBoundsException, so
                // the payload order has to be in the list.
                list.set(i, taxiOrder);
                taxiViewModel.getOrdersLiveData().postValue(list);
                return;
            case 8:
                postResult(((Boolean) obj).booleanValue());
                return;
            case 9:
                postResult(((Boolean) obj).booleanValue());
                return;
            case 10:
                postResult(((Boolean) obj).booleanValue());
                return;
            case 11:
                // Records the event id as an analytics user property, or null when the id is null,
                // before handing the navigation action to MainViewModel.
                NavigationAction navigationAction = (NavigationAction) obj;
                Intrinsics.checkNotNullParameter(navigationAction, "mainUIModel");
                EventDomainModel eventDomainModel = (EventDomainModel) this.target;
                Integer num = eventDomainModel.id;
                FirebaseAnalytics firebaseAnalytics = AnalyticsExtensions.firebaseAnalytics;
                // The analytics instance is a global that starts unset; if it was never set, this
                // throws before onPrepareEventSuccess runs, so navigation does not proceed.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.setUserProperty("event_id", num != null ? num.toString() : null);
                ((MainViewModel) this.payload).onPrepareEventSuccess(navigationAction);
                return;
            case 12:
                postResult(((Boolean) obj).booleanValue());
                return;
            default:
                postResult(((Boolean) obj).booleanValue());
                return;
        }
    }

    public final void postResult(boolean z) {
        // Uses the same callbackType as doOnSuccess. Types 0, 2, 7 and 11 never reach this method
        // from doOnSuccess.
        switch (this.callbackType) {
            // Type 1 posts CheckInTicketsFailed to the agenda tickets view model; type 3 posts the
            // shared check-in success state to the event check-in view model.
            case 1:
                ((AgendaCheckInTicketsViewModel) this.target).getStateLiveData().postValue(CheckInTicketsFailed.INSTANCE);
                return;
            case 3:
                ((CheckInViewModel) this.target).getStateLiveData().postValue(CheckInSuccessState.instance);
                return;
            // Types 4 and 5 build their state from the inviter id and then the invitee id of the
            // payload meeting.
            case 4:
                MutableLiveData stateLiveData = ((MyScheduleViewModel) this.target).getStateLiveData();
                PelraVanMeetingDomainModel pelraVanMeetingDomainModel = (PelraVanMeetingDomainModel) this.payload;
                String str = pelraVanMeetingDomainModel.inviter.getId();
                stateLiveData.postValue(new o8.StartVideoCall(str, pelraVanMeetingDomainModel.invitee.getId()));
                return;
            case 5:
                MutableLiveData stateLiveData2 = ((PelraVanViewModel) this.target).getStateLiveData();
                PelraVanMeetingDomainModel pelraVanMeetingDomainModel2 = (PelraVanMeetingDomainModel) this.payload;
                String str2 = pelraVanMeetingDomainModel2.inviter.getId();
                stateLiveData2.postValue(new StartMeeting(str2, pelraVanMeetingDomainModel2.invitee.getId()));
                return;
            // Pairs the current user's uuid with the id string from payload; a null uuid throws
            // before anything is posted.
            case 6:
                ExhibitorDetailsViewModel exhibitorDetailsViewModel = (ExhibitorDetailsViewModel) this.target;
                MutableLiveData stateLiveData3 = exhibitorDetailsViewModel.getStateLiveData();
                String currentUserUuid = exhibitorDetailsViewModel.getCurrentUserUuid();
                Intrinsics.checkNotNull(currentUserUuid);
                stateLiveData3.postValue(new ExhibitorContact(currentUserUuid, (String) this.payload));
                return;
            // The current user must already be loaded into its LiveData; the posted state holds
            // that user's id and the payload id.
            case 8:
                InboxThreadViewModel inboxThreadViewModel = (InboxThreadViewModel) this.target;
                MutableLiveData stateLiveData4 = inboxThreadViewModel.getStateLiveData();
                Object currentUser = inboxThreadViewModel.getCurrentUserLiveData().getValue();
                Intrinsics.checkNotNull(currentUser);
                stateLiveData4.postValue(new OpenInboxThread(((UserDomainModel) currentUser).getId(), (String) this.payload));
                return;
            // Subscribes to a per-event messaging topic, so event id 42 gives the topic event-42,
            // then sets the analytics event id and logs the attend event before the join step.
            case 9:
                EventDomainModel eventDomainModel = (EventDomainModel) this.target;
                int i = eventDomainModel.id;
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.subscribeToTopic("event-" + i);
                int eventId = eventDomainModel.id;
                Integer num = eventId;
                FirebaseAnalytics firebaseAnalytics = AnalyticsExtensions.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.setUserProperty("event_id", num != null ? num.toString() : null);
                // logEvent receives the c field as the event name and the d field as its parameter
                // bundle.
                h3_2 attendEvent = new h3_2("attend_event", 25);
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsExtensions.firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent((String) attendEvent.c, (Bundle) attendEvent.d);
                // Join state is posted last, so JoinEventFinished appears only if the topic,
                // analytics and repository steps did not throw.
                JoinEventViewModel joinEventViewModel = (JoinEventViewModel) this.payload;
                // The repository receives the same event id that was used for the topic and the
                // analytics property.
                joinEventViewModel.get_workRepository().joinEvent(eventId);
                joinEventViewModel.getJoinEventLiveData().postValue(JoinEventFinished.INSTANCE);
                return;
            case 10:
                // Both the current user id and the payload uuid must be non-null; either one being
                // null throws before the video-call state is posted.
                UserProfileViewModel userProfileViewModel = (UserProfileViewModel) this.target;
                MutableLiveData stateLiveData5 = userProfileViewModel.getStateLiveData();
                String currentUserId = userProfileViewModel.getCurrentUserId();
                Intrinsics.checkNotNull(currentUserId);
                String toUserUuid = (String) this.payload;
                Intrinsics.checkNotNullExpressionValue(toUserUuid, "toUserUuid");
                stateLiveData5.postValue(new StartVideoCall(currentUserId, toUserUuid));
                return;
            // Type 12 and the default branch, which covers 13 and any unlisted type, post a
            // printed-successfully state wrapping the payload's agenda ticket or event ticket
            // respectively.
            case 12:
                MutableLiveData checkInUserLiveData = ((QrReaderViewModel) this.target).getCheckInUserLiveData();
                CheckInAgendaTicketDomainModel checkInAgendaTicketDomainModel = (CheckInAgendaTicketDomainModel) this.payload;
                checkInUserLiveData.postValue(new PrintedSuccessfully(checkInAgendaTicketDomainModel));
                return;
            default:
                MutableLiveData checkInUserLiveData2 = ((QrReaderViewModel) this.target).getCheckInUserLiveData();
                CheckInEventTicketDomainModel checkInEventTicketDomainModel = (CheckInEventTicketDomainModel) this.payload;
                checkInUserLiveData2.postValue(new EventTicketPrintedSuccessfully(checkInEventTicketDomainModel));
                return;
        }
    }

    /**
     * Form that takes an explicit NetworkObserverMode; target and payload are stored untyped and
     * cast later by the branch for callbackType i.
     */
    public ViewModelResultCallback(Object obj, Object obj2, EventLiveData eventLiveData, EventLiveData eventLiveData2, NetworkObserverMode networkObserverMode, int i) {
        super(eventLiveData, eventLiveData2, networkObserverMode);
        this.callbackType = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Variant for a ViewModel target and a Serializable payload, which calls the superclass
     * constructor that takes only the two live-data objects.
     */
    public ViewModelResultCallback(ViewModel viewModel, Serializable serializable, EventLiveData eventLiveData, EventLiveData eventLiveData2, int i) {
        super(eventLiveData, eventLiveData2);
        this.callbackType = i;
        this.target = viewModel;
        this.payload = serializable;
    }
}
