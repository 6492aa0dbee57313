/*
 * Turns the outcome of one QR reader request into a UI model posted to one of the view model's
 * LiveData streams. callbackType is fixed at construction and selects the branch in both
 * doOnSuccess and doOnError. Success for types 0 to 5 goes through the post helpers, types 7 and 8
 * go through postResult, and types 9 and 10 are handled inline. Errors either map known REST error
 * codes to specific UI states or fall back to posting the Throwable to the network LiveData.
 */
package app.checkin3;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel;
import com.quaderel.instytutwolnosci.R;

import com.quaderel.domain.melrovio.model.EventCouponDomainModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import com.quaderel.app.base.networkobserver.NetworkObserver;
import observer.EventLiveData;
import scanner.InvalidTreasureHuntQrState;
import com.quaderel.domain.exceptions.RestError;

public final class QrReaderCallback extends NetworkObserver {
   /**
    * Values 0 to 10 have branches, and any other value makes both callbacks return without
    * posting.
    */
   public final int callbackType;
   public final QrReaderViewModel viewModel;

   /**
    * This constructor passes an explicit NetworkObserverMode to NetworkObserver. The other
    * constructor leaves the base class default.
    */
   public QrReaderCallback(QrReaderViewModel viewModel, EventLiveData successLiveData, EventLiveData networkLiveData, NetworkObserverMode mode, int callbackType) {
      super(successLiveData, networkLiveData, mode);
      this.callbackType = callbackType;
      this.viewModel = viewModel;
   }

   public QrReaderCallback(QrReaderViewModel viewModel, EventLiveData successLiveData, EventLiveData networkLiveData, int callbackType) {
      super(successLiveData, networkLiveData);
      this.callbackType = callbackType;
      this.viewModel = viewModel;
   }

   /**
    * Called for types 0 and 2. Type 0 reports the user as already checked in, with the print
    * option read from the view model when posting. Every other type, here 2, reports a check-out.
    */
   public final void postAgendaTicket(CheckInAgendaTicketDomainModel response) {
      int type = this.callbackType;
      QrReaderViewModel viewModel = this.viewModel;
      if(type != 0) {
         Intrinsics.checkNotNullParameter(response, "response");
         viewModel.getCheckInUserLiveData().postValue(new CheckOutSuccess(response));
      } else {
         Intrinsics.checkNotNullParameter(response, "response");
         viewModel.getCheckInUserLiveData().postValue(new UserAlreadyCheckedIn(response, viewModel.isPrintingEnabled()));
      }
   }

   /**
    * Called for types 4 and 5. Type 4 reports an event ticket check-out. Any other type, here 5,
    * reports the user as already checked in, with printing enabled read from the view model.
    */
   public final void postEventTicket(CheckInEventTicketDomainModel response) {
      int type = this.callbackType;
      QrReaderViewModel viewModel = this.viewModel;
      if(type != 4) {
         Intrinsics.checkNotNullParameter(response, "response");
         viewModel.getCheckInUserLiveData().postValue(new EventTicketUserAlreadyCheckedIn(response, viewModel.isPrintingEnabled()));
      } else {
         Intrinsics.checkNotNullParameter(response, "response");
         viewModel.getCheckInUserLiveData().postValue(new EventTicketCheckOutSuccess(response));
      }

   }

   /**
    * Used by types 1 and 3. Type 1 posts ShowUserTicketsFrame and type 3 posts
    * ShowUserEventTicketsFrame.
    */
   public final void postTicketList(List response) {
      int type = this.callbackType;
      QrReaderViewModel viewModel = this.viewModel;
      if(type != 1) {
         Intrinsics.checkNotNullParameter(response, "response");
         viewModel.getCheckInUserLiveData().postValue(new ShowUserEventTicketsFrame(response));
      } else {
         Intrinsics.checkNotNullParameter(response, "response");
         viewModel.getCheckInUserLiveData().postValue(new ShowUserTicketsFrame(response));
      }

   }

   /**
    * Called for types 7 and 8, and which state is posted depends only on callbackType. Type 7
    * sends EventCouponUsed to the coupon LiveData, and any other type, here 8, sends
    * ScanDuplicateState to the state LiveData.
    */
   public final void postResult(boolean result) {
      int type = this.callbackType;
      QrReaderViewModel viewModel = this.viewModel;
      if(type != 7) {
         viewModel.getStateLiveData().postValue(ScanDuplicateState.INSTANCE);
      } else {
         viewModel.getEventCouponLiveData().postValue(EventCouponUsed.INSTANCE);
      }
   }

   @Override
   public void doOnError(Throwable error) {
      // code starts null and is set only from a first RestError, so an empty error list leaves it
      // null and no code comparison below matches.
      EventCouponNotFound couponNotFound = EventCouponNotFound.INSTANCE;
      String code = null;
      QrReaderViewModel viewModel = this.viewModel;
      switch(this.callbackType) {
      // Ticket list requests have no special codes, so every failure goes to the network LiveData.
      case 1:
         Intrinsics.checkNotNullParameter(error, "error");
         EventLiveData.postError(viewModel.getNetworkLiveData(), error);
         return;
      case 3:
         Intrinsics.checkNotNullParameter(error, "error");
         EventLiveData.postError(viewModel.getNetworkLiveData(), error);
         return;
      case 6:
         Intrinsics.checkNotNullParameter(error, "error");
         // Only an IllegalStateException becomes a PrinterError, using its message or the fallback
         // text when the message is null. Other error types post nothing.
         if(error instanceof IllegalStateException) {
            String message = error.getMessage();
            viewModel.getCheckInUserLiveData().postValue(new PrinterError(message == null ? "Printer not found" : message));
         }
         return;
      case 7:
         Intrinsics.checkNotNullParameter(error, "error");
         if(error instanceof RestApiException.RequestException) {
            // Only the first RestError is inspected, and later ones are not read.
            RestError restError = (RestError)CollectionsKt.firstOrNull(((RestApiException.RequestException)error).getRestErrors());
            if(restError != null) {
               code = restError.code;
            }

            // A code outside the two below, or an empty error list, posts nothing.
            if(Intrinsics.areEqual(code, "event_coupons.not_authorized_to_scan_coupon")) {
               viewModel.getEventCouponLiveData().postValue(EventCouponNotAuthorized.INSTANCE);
            } else if(Intrinsics.areEqual(code, "event_coupons.already_used")) {
               // An already used coupon resets the coupon stream to ScanStartedState instead of
               // showing an error.
               viewModel.getEventCouponLiveData().postValue(ScanStartedState.INSTANCE);
            }
         } else if(error instanceof RestApiException.NotFoundException) {
            // A missing coupon posts the shared EventCouponNotFound instance.
            viewModel.getEventCouponLiveData().postValue(couponNotFound);
         } else {
            // Any other Throwable goes to the network LiveData.
            EventLiveData.postError(viewModel.getNetworkLiveData(), error);
         }
         return;
      case 8:
         Intrinsics.checkNotNullParameter(error, "error");
         if(error instanceof RestApiException.RequestException) {
            RestError restError = (RestError)CollectionsKt.firstOrNull(((RestApiException.RequestException)error).getRestErrors());
            if(restError != null) {
               code = restError.code;
            }

            // Each known code maps to a localized message read through the view model's context.
            // An unknown code or an empty list posts nothing.
            if(code != null) {
               switch(code) {
               case "session_checkin.user_has_no_ticket":
                  viewModel.getStateLiveData().postValue(new AgendaSessionSelfCheckInError(viewModel._context.getString(R.string.agenda_session_self_check_in_error_no_ticket)));
                  break;
               case "session_checkin.user_has_already_checked_in":
                  viewModel.getStateLiveData().postValue(new AgendaSessionSelfCheckInError(viewModel._context.getString(R.string.agenda_session_self_check_in_error_already_checked_in)));
                  break;
               case "session_checkin.invalid_checkin_time":
                  viewModel.getStateLiveData().postValue(new AgendaSessionSelfCheckInError(viewModel._context.getString(R.string.agenda_session_self_check_in_error_invalid_time)));
                  break;
               }
            }
         } else if(error instanceof RestApiException.NotFoundException) {
            RestError restError = (RestError)CollectionsKt.firstOrNull(((RestApiException.NotFoundException)error).getRestErrors());
            if(restError != null) {
               code = restError.code;
            }

            // Every not-found code other than agenda_session_not_found, including a missing code,
            // falls back to the session-without-tickets message. Example: tickets_not_found and an
            // empty list both post that message.
            if(Intrinsics.areEqual(code, "session_checkin.agenda_session_not_found")) {
               viewModel.getStateLiveData().postValue(new AgendaSessionSelfCheckInError(viewModel._context.getString(R.string.qr_code_wrong)));
            } else if(Intrinsics.areEqual(code, "session_checkin.tickets_not_found")) {
               viewModel.getStateLiveData().postValue(new AgendaSessionSelfCheckInError(viewModel._context.getString(R.string.agenda_session_self_check_in_error_session_without_tickets)));
            } else {
               viewModel.getStateLiveData().postValue(new AgendaSessionSelfCheckInError(viewModel._context.getString(R.string.agenda_session_self_check_in_error_session_without_tickets)));
            }
         } else {
            EventLiveData.postError(viewModel.getNetworkLiveData(), error);
         }
         return;
      case 9:
         Intrinsics.checkNotNullParameter(error, "error");
         if(error instanceof RestApiException.RequestException) {
            RestError restError = (RestError)CollectionsKt.firstOrNull(((RestApiException.RequestException)error).getRestErrors());
            // With an empty list the comparison uses code, which is still null, so nothing is
            // posted, and other codes also post nothing.
            if(Intrinsics.areEqual(restError != null ? restError.code : code, "event_coupons.exhibitor_not_authorized_to_scan")) {
               viewModel.getEventCouponLiveData().postValue(ExhibitorNotAuthorized.INSTANCE);
            }
         } else if(error instanceof RestApiException.NotFoundException) {
            viewModel.getEventCouponLiveData().postValue(couponNotFound);
         } else {
            EventLiveData.postError(viewModel.getNetworkLiveData(), error);
         }
         return;
      case 10:
         Intrinsics.checkNotNullParameter(error, "error");
         if(error instanceof RestApiException.RequestException) {
            RestError restError = (RestError)CollectionsKt.firstOrNull(((RestApiException.RequestException)error).getRestErrors());
            // The first RestError's message is shown. With an empty list code is still null, so
            // the error carries null.
            viewModel.getTreasureHuntQrCodeValidationLiveData().postValue(new TreasureHuntQrCodeError(restError != null ? restError.message : code));
         } else if(error instanceof RestApiException.NotFoundException) {
            viewModel.getTreasureHuntQrCodeValidationLiveData().postValue(InvalidTreasureHuntQrState.INSTANCE);
         } else {
            EventLiveData.postError(viewModel.getNetworkLiveData(), error);
         }
         return;
      // Types 0, 2, 4 and 5 and any unknown type only null-check the error, and nothing is posted.
      default:
         Intrinsics.checkNotNullParameter(error, "error");
         return;
      }
   }

   @Override
   public void doOnSuccess(Object response) {
      int type = this.callbackType;
      QrReaderViewModel viewModel = this.viewModel;
      // Each cast below requires the response type its case expects. A mismatch throws
      // ClassCastException, and for types 7 and 8 a null response throws when unboxed.
      switch(type) {
      case 0:
         this.postAgendaTicket((CheckInAgendaTicketDomainModel)response);
         return;
      case 1:
         this.postTicketList((List)response);
         return;
      case 2:
         this.postAgendaTicket((CheckInAgendaTicketDomainModel)response);
         return;
      case 3:
         this.postTicketList((List)response);
         return;
      case 4:
         this.postEventTicket((CheckInEventTicketDomainModel)response);
         return;
      case 5:
         this.postEventTicket((CheckInEventTicketDomainModel)response);
         return;
      // Type 6 and unknown types post nothing on success.
      case 6:
      default:
         return;
      case 7:
         this.postResult(((Boolean)response).booleanValue());
         return;
      case 8:
         this.postResult(((Boolean)response).booleanValue());
         return;
      case 9:
         // Type 9 shows the scanned coupon on the coupon LiveData.
         EventCouponDomainModel eventCoupon = (EventCouponDomainModel)response;
         Intrinsics.checkNotNullParameter(eventCoupon, "response");
         viewModel.getEventCouponLiveData().postValue(new ShowEventCoupon(eventCoupon));
         return;
      case 10:
         // The treasure is only null-checked and is not forwarded. Only the fact that it is valid
         // is posted: the reader closes with an empty result, and the hunt loads its points again.
         Intrinsics.checkNotNullParameter((TreasureHuntTreasureDomainModel)response, "response");
         viewModel.getTreasureHuntQrCodeValidationLiveData().postValue(ClosedState.INSTANCE);
      }
   }
}
