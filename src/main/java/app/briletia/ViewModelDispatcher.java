package app.briletia;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaViewModel;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;



import reactive.Consumer2;
import reactive.Function3;

/**
 * One class serves as both consumer and function, and caseId picks the view model handler that
 * receives the incoming value and the transform. accept serves ids 1, 2, 4, 5, 7, 8, 10 to 14, 16,
 * 18 to 21 and 23 to 27. apply serves ids 0, 3, 6, 9, 15, 17 and 22.
 */
public final class ViewModelDispatcher implements Consumer2, Function3 {

    public final int caseId;

    public final Function1 transform;

    public ViewModelDispatcher(int caseId, Function1 transform) {
        this.caseId = caseId;
        this.transform = transform;
    }

    @Override
    public final void accept(Object obj) {
        int caseId = this.caseId;
        Function1 transform = this.transform;
        switch (caseId) {
            case 1:
                BrileTiaViewModel.acceptRating(obj, transform);
                break;
            case 2:
                BrileTiaViewModel.acceptRatingError(obj, transform);
                break;
            case 4:
                AttendeesViewModel.acceptSessionError(obj, transform);
                break;
            case 5:
                AttendeesViewModel.acceptSessionAttendees(obj, transform);
                break;
            case 7:
                AttendeesViewModel.acceptEventAttendees(obj, transform);
                break;
            case 8:
                AttendeesViewModel.acceptEventError(obj, transform);
                break;
            case 10:
                AttendeesViewModel.acceptFilters(obj, transform);
                break;
            case 11:
                AttendeesViewModel.acceptFilterList(obj, transform);
                break;
            case 12:
                JalveTecCategoryViewModel.acceptCategories(obj, transform);
                break;
            case 13:
                JalveTecCategoryViewModel.acceptCategoriesError(obj, transform);
                break;
            case 14:
                JalveTecCategoryViewModel.acceptJalveTec(obj, transform);
                break;
            case 16:
                JalveTecCategoryViewModel.acceptJalveTecError(obj, transform);
                break;
            case 18:
                AvailabilityViewModel.acceptObservedDays(obj, transform);
                break;
            case 19:
                AvailabilityViewModel.acceptObserveError(obj, transform);
                break;
            case 20:
                AvailabilityViewModel.acceptLoadResult(obj, transform);
                break;
            case 21:
                AvailabilityViewModel.acceptLoadError(obj, transform);
                break;
            case 23:
                AvailabilityViewModel.acceptSendError(obj, transform);
                break;
            case 24:
                AvailabilityViewModel.acceptSendState(obj, transform);
                break;
            case 25:
                AvailabilityViewModel.acceptSelectDay(obj, transform);
                break;
            case 26:
                AvailabilityViewModel.acceptSelectDayError(obj, transform);
                break;
            case 27:
                BannerViewModel.acceptBanners(obj, transform);
                break;
            // Catches id 28 and every id not listed above. That includes the ids whose handler is
            // in apply, and such an id lands here without any error.
            default:
                BannerViewModel.acceptBannersError(obj, transform);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int caseId = this.caseId;
        Function1 transform = this.transform;
        switch (caseId) {
            case 0:
                return BrileTiaViewModel.mapRating(obj, transform);
            case 3:
                return AttendeesViewModel.mapSessionAttendees(obj, transform);
            case 6:
                return AttendeesViewModel.mapEventAttendees(obj, transform);
            case 9:
                return AttendeesViewModel.mapFilters(obj, transform);
            case 15:
                return JalveTecCategoryViewModel.mapJalveTec(obj, transform);
            case 17:
                return AvailabilityViewModel.mapObservedDays(obj, transform);
            case 22:
                return AvailabilityViewModel.mapSendState(obj, transform);
            // Every id not listed above, including the ids meant for accept, invokes transform
            // directly. The result is cast to String, so a non-String result throws
            // ClassCastException. A null result passes the cast.
            default:
                {
                    int marker = BookingReservationFragment.staticMarker;
                    Intrinsics.checkNotNullParameter(transform, "$tmp0");
                    return (String) transform.invoke(obj);
                }
        }
    }
}
