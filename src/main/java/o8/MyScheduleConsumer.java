/*
 * Routes RxJava callbacks to static view model handlers, choosing the handler by the integer id
 * fixed at construction. One instance serves either as a Consumer through accept or as a Function
 * through apply, and both pass the stored Kotlin callback along with the emitted value. Ids 0 to
 * 10, 12 to 17 and 19 to 27 select accept handlers, while ids 11 and 18 select apply mappers. The
 * id must match the way the instance is subscribed, since each method falls to its default branch
 * for any id it does not list.
 */
package o8;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MyScheduleConsumer implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    // Selects which view model callback this instance forwards to.
    public final int classId;
    /**
     * Passed unchanged to whichever handler or mapper classId picks; in the default branch of
     * apply it is invoked directly.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public MyScheduleConsumer(int classId, kotlin.jvm.functions.Function1 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override
    public final void accept(Object it) {
        // The callback is read into a local once, so every branch passes the same reference.
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Most ids pair as result then error for one operation, for example 1 loads a session and
        // 2 reports its failure. 11 and 18 are absent because those ids belong to apply.
        switch (this.classId) {
            case 0:
                MyScheduleViewModel.onScheduleResult(it, callback);
                return;
            case 1:
                SessionDescriptionViewModel.onSessionLoaded(it, callback);
                return;
            case 2:
                SessionDescriptionViewModel.onSessionError(it, callback);
                return;
            case 3:
                SessionDescriptionViewModel.onSpeakersLoaded(it, callback);
                return;
            case 4:
                SessionDescriptionViewModel.onSpeakersError(it, callback);
                return;
            case 5:
                SessionDescriptionViewModel.onAttachmentsLoaded(it, callback);
                return;
            case 6:
                SessionDescriptionViewModel.onAttachmentsError(it, callback);
                return;
            case 7:
                SessionDescriptionViewModel.onFavouriteChanged(it, callback);
                return;
            case 8:
                SessionDescriptionViewModel.onFavouriteError(it, callback);
                return;
            case 9:
                SessionDescriptionViewModel.onRatingLoaded(it, callback);
                return;
            case 10:
                SessionDescriptionViewModel.onRatingError(it, callback);
                return;
            case 12:
                SessionDescriptionViewModel.onTicketLoaded(it, callback);
                return;
            case 13:
                SessionDescriptionViewModel.onTicketError(it, callback);
                return;
            case 14:
                SessionDescriptionViewModel.onReminderSet(it, callback);
                return;
            case 15:
                SessionDescriptionViewModel.onReminderError(it, callback);
                return;
            case 16:
                SessionDescriptionViewModel.onLiveStreamLoaded(it, callback);
                return;
            case 17:
                SessionDescriptionViewModel.onLiveStreamError(it, callback);
                return;
            case 19:
                SessionDescriptionViewModel.onBookingUpdated(it, callback);
                return;
            case 20:
                SessionDescriptionViewModel.onBookingError(it, callback);
                return;
            case 21:
                SessionDiscussionViewModel.onQuestionsLoaded(it, callback);
                return;
            case 22:
                SessionDiscussionViewModel.onQuestionsError(it, callback);
                return;
            case 23:
                SessionDiscussionViewModel.onQuestionAdded(it, callback);
                return;
            case 24:
                SessionDiscussionViewModel.onQuestionAddError(it, callback);
                return;
            case 25:
                SessionDiscussionViewModel.onQuestionLiked(it, callback);
                return;
            case 26:
                SessionDiscussionViewModel.onQuestionLikeError(it, callback);
                return;
            case 27:
                SessionDiscussionViewModel.onDiscussionUpdated(it, callback);
                return;
            // Catches every id not listed above, such as 28, and sends it to the discussion error
            // handler.
            default:
                SessionDiscussionViewModel.onDiscussionError(it, callback);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Only 11 and 18 have their own mappers; every other id takes the default, which applies
        // the callback itself to the value.
        switch (this.classId) {
            case 11:
                return SessionDescriptionViewModel.mapSessionData(value, callback);
            case 18:
                return SessionDescriptionViewModel.mapLiveStreamData(value, callback);
            default:
                int fragmentId = AddDiscussionQuestionFragment.FRAGMENT_ID;
                // Rejects a null callback before it is invoked.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The callback's result is cast to String, so a callback returning any other type
                // fails here with ClassCastException.
                return (String) callback.invoke(value);
        }
    }
}
