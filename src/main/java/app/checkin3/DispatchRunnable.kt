/*
 * Runs one of several deferred jobs behind a single Runnable: the constructor fixes kind, and run
 * casts first and second to the types that branch expects. The caller must pair each kind with
 * matching objects, or a ClassCastException is thrown when the job runs. Kind 0 routes a scanned
 * QR string for QrReaderActivity, kinds 1 to 3 scroll lists or a dialog, kinds 4 to 11 write to
 * storage objects, and any other kind drives a radial time picker. No state is kept between runs;
 * each branch works only on the two objects it was given.
 */
package app.checkin3

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.checkin4.AgendaCheckInInsertModel
import app.checkin4.EventCheckInInsertModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.dayslayout.list.DaysLayout
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment
import com.quaderel.app.ui.widget.hourspicker.HoursPickerLayout
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.friend.FriendDB
import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.storage.checkin.CheckInStorage
import com.quaderel.data.storage.events.EventsStorage
import com.quaderel.data.storage.bralavo.BralaVoStorage
import com.quaderel.data.storage.friends.FriendsStorage
import com.quaderel.data.storage.quiz.QuizStorage
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.instytutwolnosci.R
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import day.DayHeaderItem
import bralavo.BralaVoCommentWrapper
import bralavo.BralaVoThreadWrapper
import com.quaderel.data.database.dao.bralavo.BralaVoDao_Impl
import friend.FriendInvitationsWrapper
import app.agenda.items.BadgeIndicatorItem
import qrcode.QrCodeUtils
import quizparams.SaveQuizResponsesParams

/**
 * [Runnable] whose [run] behaviour depends on [kind]; [first] and [second] are the
 * values the selected branch works on.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * The generic casts to List<EventDB> and Array<Boolean> are unchecked, so a wrong element type
     * fails only when an element is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 11 each have a branch; any other value falls through to the time picker
        // branch.
        when (kind) {
            0 -> { // handle a scanned QR code according to the activity's request code
                // Scanning is stopped before any check runs, so even the error paths leave the
                // scanner stopped.
                val activity = first as QrReaderActivity
                val result = second as String
                activity.stopScanning()
                // A string that fails the deep link check is rejected whatever requestCode is set.
                if (QrCodeUtils.isValidDeepLink(result)) {
                    val unwrappedCode = QrCodeUtils.normalize(result)
                    // Most accepting branches return the raw scanned string, not unwrappedCode;
                    // only the access code branch returns a derived value.
                    when (activity.requestCode) {
                        // These three request codes accept only a global QR whose first path
                        // segment is exactly "user", so "user/42" passes while "event/42" shows
                        // the invalid code error.
                        24419,
                        24420,
                        24422 ->
                            if (QrCodeUtils.isGlobalQr(unwrappedCode) && unwrappedCode.split("/").getOrNull(0) == "user") {
                                activity.returnResult(result)
                            } else {
                                activity.showGamificationError(activity.getString(R.string.qr_code_invalid))
                            }

                        // Validation is left entirely to the view model; no local format check is
                        // made for this request code.
                        24421 ->
                            activity.qrReaderViewModel.validateTreasureHuntQrCode(result)

                        // Requires a code that is not global and that QrCodeUtils recognises as an
                        // access code.
                        24425 ->
                            if (QrCodeUtils.isGlobalQr(unwrappedCode).not() &&
                                QrCodeUtils.isAccessCode(unwrappedCode)
                            ) {
                                // The non-null assertion relies on isAccessCode having just
                                // returned true for the same unwrappedCode.
                                val numberString = QrCodeUtils.accessCodeOf(unwrappedCode)!!
                                activity.returnResult(numberString)
                            } else {
                                activity.showGamificationError(activity.getString(R.string.qr_code_invalid))
                            }

                        // Like the treasure hunt branch, the raw scanned string goes straight to
                        // the view model.
                        24426 ->
                            activity.qrReaderViewModel.validateEventCoupon(result)

                        // The intent must carry a serializable "extra_check_in_source"; a missing
                        // extras bundle throws before the view model is reached.
                        24424 ->
                            activity.qrReaderViewModel.checkInUser(
                                result,
                                activity.intent!!.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                            )

                        24428 ->
                            activity.qrReaderViewModel.validateAgendaSessionSelfCheckIn(result)

                        // The first path segment must parse as an Int, so "17/abc" passes and
                        // "abc/17" is rejected; global codes are rejected first.
                        24423 ->
                            if (QrCodeUtils.isGlobalQr(unwrappedCode).not() &&
                                unwrappedCode.split("/").getOrNull(0)?.toIntOrNull() != null
                            ) {
                                activity.returnResult(result)
                            } else {
                                activity.showGamificationError(activity.getString(R.string.qr_code_invalid))
                            }

                        else -> activity.returnResult(result)
                    }
                } else {
                    activity.showGamificationError(activity.getString(R.string.qr_code_invalid))
                }
            }
            1 -> { // scroll the days list once to its first day header
                // A null list skips the scroll the same way an empty one does.
                val dayHeaderList = first as List<*>?
                val layoutManagerCompat = second as DaysLayout
                // hasScrolled makes this a one-time scroll: once set, later runs find no target
                // and leave the list where the user put it.
                val target = if (layoutManagerCompat.hasScrolled.not()) {
                    dayHeaderList?.takeIf { it.isNotEmpty() }
                } else {
                    null
                }
                if (target != null) {
                    val recyclerView = layoutManagerCompat.findRecyclerView() as RecyclerView
                    // Scrolls to the index of the first DayHeaderItem in the list, not to index 0.
                    val scrollPosition = target.indexOfFirst { it is DayHeaderItem }
                    recyclerView.scrollToPosition(scrollPosition)
                    // The flag is set only after a scroll has happened, so runs with an empty list
                    // do not use up the one-time scroll.
                    layoutManagerCompat.hasScrolled = true
                }
            }
            2 -> { // scroll the filter groups dialog to the given view
                val chooseFilterGroupsDialogFragment = first as ChooseFilterGroupsDialogFragment
                val view = second as View
                val nestedScrollView =
                    chooseFilterGroupsDialogFragment.requireView().findViewById(R.id.choose_filter_groups_nested_scroll_view) as NestedScrollView
                // view.top is the view's top edge relative to its parent, and the horizontal
                // position stays at 0.
                nestedScrollView.smoothScrollTo(0, view.top)
            }
            // Unlike kind 1, this has no one-time flag, so each run scrolls again.
            3 -> { // scroll the hours list to its first matching item
                val hourItems = first as List<*>?
                val layoutManagerCompat = second as HoursPickerLayout
                val target = hourItems?.takeIf { it.isNotEmpty() }
                if (target != null) {
                    val hoursRecyclerView = layoutManagerCompat.findHoursRecyclerView() as RecyclerView
                    // Targets the first BadgeIndicatorItem in the list.
                    val scrollPosition = target.indexOfFirst { it is BadgeIndicatorItem }
                    hoursRecyclerView.scrollToPosition(scrollPosition)
                }
            }
            4 -> { // store users and event tickets
                val checkInStorage = first as CheckInStorage
                val checkInUserList = second as EventCheckInInsertModel
                // Users are inserted, while tickets go through upsertAll and so can replace
                // existing rows.
                checkInStorage.userDao.insertAll(checkInUserList.users)
                checkInStorage.eventTicketDao.upsertAll(checkInUserList.eventTickets)
            }
            // Same steps as kind 4, but for agenda tickets instead of event tickets.
            5 -> { // store users and agenda tickets
                val checkInStorage = first as CheckInStorage
                val checkInUserList = second as AgendaCheckInInsertModel
                checkInStorage.userDao.insertAll(checkInUserList.users)
                checkInStorage.agendaTicketDao.upsertAll(checkInUserList.agendaTickets)
            }
            6 -> { // replace stored events, removing those no longer present
                val eventsStorage = first as EventsStorage
                val eventList = second as List<EventDB>
                val agendaDao = eventsStorage.eventsDao
                // Stored ids that are not in the incoming list are deleted before the insert. With
                // stored ids 1, 2, 3 and incoming ids 2, 3, 4, only id 1 is deleted, and then all
                // three incoming events are inserted.
                val eventIds = agendaDao.getEventIds()
                agendaDao.deleteChannels(eventIds.minus(eventList.map { it.id }))
                agendaDao.insertAll(eventList)
            }
            // The author is upserted before the comment itself is written.
            7 -> { // store a feed wall comment with its author
                val bralaVoStorage = first as BralaVoStorage
                val commentTuple = second as BralaVoCommentWrapper
                bralaVoStorage.userStore.upsert(listOf(commentTuple.userDB))
                bralaVoStorage.dao.upsertCommentInTransaction(commentTuple.commentDB)
            }
            // Unlike kind 7, the storage object is second and the wrapper is first.
            8 -> { // store a feed wall thread with its author and optional comment
                val commentTuple = first as BralaVoThreadWrapper
                val bralaVoStorage = second as BralaVoStorage
                val user = commentTuple.userDB
                val comment = commentTuple.lastComment
                val thread = commentTuple.threadDB
                val userDao = bralaVoStorage.userStore
                val bralaVoDao = bralaVoStorage.dao as BralaVoDao_Impl
                // With a last comment, both authors are upserted in one call, and then the thread
                // and the comment are written.
                if (comment != null) {
                    userDao.upsert(listOf(user, comment.userDB))
                    BralaVoDao_Impl.upsertThread(bralaVoDao, thread)
                    BralaVoDao_Impl.upsertComment(bralaVoDao, comment.commentDB)
                } else {
                    // Without a last comment, every stored comment of this thread is deleted after
                    // the thread is upserted.
                    userDao.upsert(listOf(user))
                    BralaVoDao_Impl.upsertThread(bralaVoDao, thread)
                    bralaVoDao.deleteCommentsByThreadIds(listOf(thread.id))
                }
            }
            9 -> { // store friends
                val friendsStorage = first as FriendsStorage
                val userDBList = second as List<UserDB>
                friendsStorage.userDao.upsert(userDBList)
                // Each upserted user gets one FriendDB built only from its id.
                val friendDBList = userDBList.map { user -> FriendDB(user.id) }
                friendsStorage.friendDao.insertAndReturnIds(friendDBList)
            }
            10 -> { // store friend invitations, removing those no longer present
                val friendsStorage = first as FriendsStorage
                val receivedInsertModel = second as FriendInvitationsWrapper
                friendsStorage.userDao.upsert(receivedInsertModel.usersDB)
                val friendRequestDao = friendsStorage.friendRequestDao
                // The same pruning as kind 6: stored request ids missing from the received
                // invitations are removed.
                val tempRequests = friendRequestDao.getAllIds()
                val receivedUsersIds = receivedInsertModel.invitationsDB.map { it.userId }
                val requestsForDeletion = tempRequests.minus(receivedUsersIds)
                // The delete call is skipped when nothing is stale, for example when the stored
                // ids are 5 and 6 and 5, 6 and 7 are received.
                if (requestsForDeletion.isNotEmpty()) {
                    friendRequestDao.deleteById(requestsForDeletion)
                }
                friendRequestDao.insertAll(receivedInsertModel.invitationsDB)
            }
            11 -> { // replace the stored responses of a quiz
                val quizStorage = first as QuizStorage
                val quizSubmitBody = second as SaveQuizResponsesParams
                // Stored answers for this question are cleared first. If three answers were stored
                // and the body holds two, only those two remain.
                quizStorage.appSettingsDao.deleteByQuestionId(quizSubmitBody.quizQuestionId)
                val quizResponses = quizSubmitBody.responses
                // Each response keeps its answer id and text and is tied to the question id taken
                // from the body.
                val quizResponsesAE = quizResponses.map { response ->
                    QuizResponseDB(response.quizAnswerId, quizSubmitBody.quizQuestionId, response.text)
                }
                quizStorage.appSettingsDao.insertAll(quizResponsesAE)
            }
            else -> { // select the touched time on the radial picker
                // The array's first element is the first flag passed to getTimeFromDegrees; the
                // second flag is always false.
                val dialogController = first as RadialPickerLayout
                val data = second as Array<Boolean>
                // The served library keeps these members private: they are reached by their names.
                fun field(name: String) = RadialPickerLayout::class.java.getDeclaredField(name).apply { isAccessible = true }
                fun method(name: String, vararg types: Class<*>) =
                    RadialPickerLayout::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
                val d = field("mLastValueSelected")
                // mDoingMove is set to true before the time is computed from mDownDegrees.
                field("mDoingMove").setBoolean(dialogController, true)
                d.set(dialogController, method("getTimeFromDegrees", Int::class.java, Boolean::class.java, Boolean::class.java)
                    .invoke(dialogController, field("mDownDegrees").getInt(dialogController), data[0], false))
                // The computed time is rounded for the item currently shown and stored back into
                // mLastValueSelected, so later steps read the rounded value.
                d.set(dialogController, method("roundToValidTime", Timepoint::class.java, Int::class.java)
                    .invoke(dialogController, d.get(dialogController), dialogController.currentItemShowing))
                // The selector is redrawn at the rounded time, and only then is the listener told
                // of that same value.
                method("reselectSelector", Timepoint::class.java, Boolean::class.java, Int::class.java)
                    .invoke(dialogController, d.get(dialogController), true, dialogController.currentItemShowing)
                (field("mListener").get(dialogController) as TimePickerDialog).onValueSelected(d.get(dialogController) as Timepoint)
            }
        }
    }
}
