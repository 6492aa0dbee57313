package i9;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel;
import com.quaderel.app.ui.event.pelravan.person.pagination.SearchComponentUsersDataSource;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;

import kotlin.jvm.functions.Function1;

/**
 * One class serves many callbacks, picked by kind. accept and apply each handle their own set of
 * kinds. A kind that a method does not list falls to that method's default body.
 */
public final class ViewModelDispatcher implements vq.f_2, vq.d_2 {
    // Selects which of the shared callback bodies runs.
    public final int kind;
    public final Function1 function;

    /**
     * kind is fixed at construction, so one instance always runs the same body for each method.
     */
    public ViewModelDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    /**
     * accept handles kinds 6, 8, 9, 13 to 16, 19, 20 and 22 to 27. Any other kind, including those
     * meant for apply, runs the form-response body. Each instance must therefore be built with a
     * kind that belongs to the method it is called through.
     */
    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        switch (kind) {
            case 6:
                BookingReservationViewModel.onReservationResult(obj, function1);
                return;
            case 8:
                PelraVanFreeMeetingViewModel.onFreeSlotsLoaded(obj, function1);
                return;
            case 9:
                PelraVanFreeMeetingViewModel.onMeetingRequested(obj, function1);
                return;
            case 13:
                PelraVanChoosePersonViewModel.onUsersLoaded(obj, function1);
                return;
            case 14:
                PelraVanChoosePersonViewModel.onUsersLoadError(obj, function1);
                return;
            case 15:
                PelraVanChoosePersonViewModel.onSearchChanged(obj, function1);
                return;
            case 16:
                PelraVanChoosePersonViewModel.onPersonSelected(obj, function1);
                return;
            case 19:
                SearchComponentUsersDataSource.onInitialLoaded(obj, function1);
                return;
            case 20:
                SearchComponentUsersDataSource.onInitialLoadError(obj, function1);
                return;
            case 22:
                SearchComponentUsersDataSource.onNextPageLoaded(obj, function1);
                return;
            case 23:
                SearchComponentUsersDataSource.onNextPageLoadError(obj, function1);
                return;
            case 24:
                ExhibitorDetailsViewModel.onExhibitorLoaded(obj, function1);
                return;
            case 25:
                ExhibitorDetailsViewModel.onExhibitorLoadError(obj, function1);
                return;
            case 26:
                ExhibitorDetailsViewModel.onFavouriteChanged(obj, function1);
                return;
            case 27:
                ExhibitorDetailsViewModel.onFavouriteChangeError(obj, function1);
                return;
            default:
                FormResponseViewModel.onFormResponseSent(obj, function1);
                return;
        }
    }

    /**
     * apply handles kinds 0 to 5, 7, 10 to 12, 17, 18 and 21; anything else runs the default body.
     */
    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        switch (kind) {
            // Kinds 0 to 3 and the default return the function's result cast to String. A
            // non-String result throws ClassCastException, while a null result passes the cast and
            // is returned as null.
            case 0:
                int stability = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            case 1:
                int stability2 = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            case 2:
                int stability3 = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            case 3:
                int stability4 = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            case 4:
                return BookingReservationViewModel.mapAvailableSlots(obj, function1);
            case 5:
                return BookingReservationViewModel.mapRoomFilters(obj, function1);
            case 7:
                return PelraVanFreeMeetingViewModel.mapFreeSlots(obj, function1);
            case 10:
                return PelraVanSemiMeetingViewModel.mapSemiSlots(obj, function1);
            case 11:
                return PelraVanSemiMeetingViewModel.mapMeetingRequest(obj, function1);
            case 12:
                return PelraVanChoosePersonViewModel.mapUsers(obj, function1);
            case 17:
                return PelraVanChoosePersonViewModel.mapSearchQuery(obj, function1);
            case 18:
                return SearchComponentUsersDataSource.mapInitialPage(obj, function1);
            case 21:
                return SearchComponentUsersDataSource.mapNextPage(obj, function1);
            default:
                int stability5 = PostBralaVoThreadFragment.stability;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
        }
    }
}
