/*
 * Serves as many small callbacks in one class: an int code fixed at construction picks the branch,
 * and one shared argument is passed to every handler. accept sends its input, with the argument,
 * to static handlers on the attendee, event and friends pagination sources or on the change-email
 * view model. apply sends its input to mapping helpers on SearchViewModel or the event pagination
 * source, or invokes the argument on it and casts the result to String. Each method falls back to
 * its default branch for any code without a case, so a code meant for one method still runs
 * something in the other.
 */
package wd;

import com.quaderel.app.ui.global.search.SearchViewModel;
import com.quaderel.app.ui.global.search.pagination.attendees.AttendeesSearchPaginationDataSource;
import com.quaderel.app.ui.global.search.pagination.events.EventSearchPaginationDataSource;
import com.quaderel.app.ui.global.search.pagination.friends.FriendsSearchPaginationDataSource;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;

public final class SearchViewModelDispatcher implements vq.f_2, vq.d_2 {
    public final yr.l_2 argument;
    public final int actionType;

    /**
     * The same object may be handed over wherever either interface is expected; which branch runs
     * depends only on actionType.
     */
    public SearchViewModelDispatcher(int actionType, yr.l_2 argument) {
               this.actionType = actionType;
        this.argument = argument;
    }

    @Override
    public final void accept(Object input) {
               switch (actionType) {
            case 12:
                // Example: a dispatcher built with code 12 sends every accepted value, with the
                // shared argument, to acceptLoadAfterSecond on the attendee source.
                AttendeesSearchPaginationDataSource.acceptLoadAfterSecond(input, argument);
                return;
            case 13:
                AttendeesSearchPaginationDataSource.acceptLoadAfterThird(input, argument);
                return;
            case 14:
                AttendeesSearchPaginationDataSource.acceptLoadInitialZero(input, argument);
                return;
            case 15:
                AttendeesSearchPaginationDataSource.acceptLoadInitialFirst(input, argument);
                return;
            case 17:
                EventSearchPaginationDataSource.acceptLoadInitialFirst(input, argument);
                return;
            case 18:
                EventSearchPaginationDataSource.acceptLoadInitialSecond(input, argument);
                return;
            case 19:
                FriendsSearchPaginationDataSource.acceptLoadInitialFirst(input, argument);
                return;
            case 20:
                FriendsSearchPaginationDataSource.acceptLoadInitialZero(input, argument);
                return;
            case 21:
                FriendsSearchPaginationDataSource.acceptLoadAfterThird(input, argument);
                return;
            case 22:
                FriendsSearchPaginationDataSource.acceptLoadAfterSecond(input, argument);
                return;
            case 25:
                ChangeEmailViewModel.forwardPasswordResult(input, argument);
                return;
            // Every code without a case above, for example 0 to 11, 16, 23, 24 or 26, ends here
            // and goes to forwardEmailResult.
            default:
                ChangeEmailViewModel.forwardEmailResult(input, argument);
                return;
        }
    }

    @Override
    public final Object apply(Object input) {
               switch (actionType) {
            case 0:
                // Codes 0 to 11 each select one SearchViewModel mapping helper, and its result is
                // returned as is.
                return SearchViewModel.mapToAgendaItems(input, argument);
            case 1:
                return SearchViewModel.mapToVenueItems(input, argument);
            case 2:
                return SearchViewModel.mapToCheckInItems(input, argument);
            case 3:
                return SearchViewModel.mapToSessionItems(input, argument);
            case 4:
                return SearchViewModel.mapToSearchItems(input, argument);
            case 5:
                return SearchViewModel.mapToAudioVisualItems(input, argument);
            case 6:
                return SearchViewModel.mapToSpeakerItems(input, argument);
            case 7:
                return SearchViewModel.mapToVenueSearchItems(input, argument);
            case 8:
                return SearchViewModel.mapToResourceItems(input, argument);
            case 9:
                return SearchViewModel.mapToInteractiveMapItems(input, argument);
            case 10:
                return SearchViewModel.mapToTicketItems(input, argument);
            case 11:
                return SearchViewModel.mapToEventItems(input, argument);
            case 16:
                return EventSearchPaginationDataSource.applySearchEvents(input, argument);
            case 23:
                // Codes 23, 24, 27 and 28 run the same steps as the default: a null argument
                // throws, otherwise it is invoked on the input and the result cast to String,
                // which throws ClassCastException for any other type.
                int unused = ChangeEmailFragment.unusedEmailIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argument, "$tmp0");
                return (String) argument.invoke(input);
            case 24:
                int unused2 = ChangeEmailFragment.unusedEmailIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argument, "$tmp0");
                return (String) argument.invoke(input);
            case 27:
                int unused3 = ChangePasswordFragment.unusedPasswordIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argument, "$tmp0");
                return (String) argument.invoke(input);
            case 28:
                int unused4 = ChangePasswordFragment.unusedPasswordIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argument, "$tmp0");
                return (String) argument.invoke(input);
            // Covers every other code, such as 12 to 15 or 25, which gives those accept codes a
            // String-returning apply as well.
            default:
                int unused5 = ChangePasswordFragment.unusedPasswordIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argument, "$tmp0");
                return (String) argument.invoke(input);
        }
    }
}
