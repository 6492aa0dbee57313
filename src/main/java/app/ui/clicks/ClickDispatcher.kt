/*
 * Routes clicks from many screens and widgets through one View.OnClickListener. Each instance
 * holds a target object and an integer kind, and onClick casts the target to the type that kind
 * expects, then calls into it. Kinds 0 to 18 each map to one fragment, dialog, view or view
 * holder, and any other value is handled as closing a sort dialog. The clicked view is not read,
 * so the behaviour depends only on the pair given at construction. A target whose type does not
 * match its kind throws a ClassCastException at click time.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog
import com.quaderel.app.ui.global.dashboard.DashboardFragment
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.app.ui.global.inbox.InboxFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment
import com.quaderel.app.ui.global.settings.licenses.LicensesFragment
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment
import com.quaderel.app.ui.widget.common.MeetingCheckboxView
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.app.ui.widget.eventlist.EventListType
import com.quaderel.app.ui.widget.filtergroups.FilterGroupView
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.app.ui.widget.sort.SortDialogFragment
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import app.inbox.thread.SentMessageViewHolder
import person.PersonTagsCollapseAnimation
import person.PersonTagsExpandAnimation
import quizquestion.QuizQuestionHolder
import im.QuizResponse

// Shared click listener; kind selects which target's action runs
class ClickDispatcher(
	val target: Any,
	val kind: Int
) : View.OnClickListener {
	/**
	 * The action is chosen by kind alone, not by which view was clicked.
	 */
	override fun onClick(v: View?) {
		when (kind) {
			0 -> {
				val fragment = target as TaxiOrderSummaryFragment
				fragment.submitOrder()
			}
			1 -> {
				val fragment = target as EventTicketsFragment
				fragment._ticketsViewModel.loadUserTickets()
			}
			2 -> {
				val fragment = target as UserMelroVioFragment
				fragment.viewModel.loadUserCoupons()
			}
			3 -> {
				val dialog = target as TicketDialog
				dialog.dismissDialog()
			}
			4 -> {
				val fragment = target as SessionTicketsFragment
				fragment.ticketsViewModel.loadUserTickets()
			}
			5 -> {
				val dialog = target as TreasureHuntOnboardingDialog
				dialog.closeDialog()
			}
			6 -> {
				val dialog = target as TreasureHuntPrizesDialog
				dialog.closeDialog()
			}
			7 -> {
				val fragment = target as InboxFragment
				fragment.navigateFromFragment(ActionOnlyNavDirections(R.id.action_inboxFragment_to_addInboxThreadFragment))
			}
			8 -> {
				val fragment = target as InboxThreadFragment
				// The text is read from the cached edit text, and an empty string skips both
				// sending and clearing.
				val message = (fragment.findCachedViewById(R.id.inbox_message_comment_edit_text) as MaterialEditText).text.toString()
				if (message.isNotEmpty()) {
					(fragment.findCachedViewById(R.id.inbox_message_comment_edit_text) as MaterialEditText).setText("")
					// -1 means there is no thread yet, so a new one is created
					if (fragment.threadId == -1) {
						// When no thread exists yet, the fragment's recipientId must be non-null,
						// or the !! throws before the thread is created.
						fragment.viewModel.createThread(message, listOf(fragment.args.recipientId!!))
					} else {
						fragment.viewModel.sendMessage(message, fragment.threadId)
					}
				}
			}
			9 -> {
				val holder = target as SentMessageViewHolder
				val callbacks = holder.callbacks
				val message = holder.inboxMessage
				// The holder's callbacks must be the hosting InboxThreadFragment, and the message
				// is resent to that fragment's current threadId.
				val fragment = callbacks as InboxThreadFragment
				fragment.viewModel.resendMessage(message, fragment.threadId)
			}
			10 -> {
				val fragment = target as ChangeEmailFragment
				fragment.submit()
			}
			11 -> {
				val fragment = target as LicensesFragment
				fragment.startActivity(Intent(fragment.requireContext(), OssLicensesMenuActivity::class.java))
			}
			12 -> {
				val fragment = target as ChangePasswordFragment
				fragment.submit()
			}
			13 -> {
				val view = target as MeetingCheckboxView
				view.toggle()
				// Toggling happens first, so the callback receives the new checked state, not the
				// old one.
				view.onCheckedChange?.invoke(view.checked)
			}
			14 -> {
				val layout = target as EventHorizontalListLayout
				// Only these three list types open the see-all screen; any other type ignores the
				// click.
				when (layout._viewType) {
					EventListType.PAGINATED_EVENTS -> {
						val hostCallbacks = layout._hostCallbacks
						val viewType = layout._viewType
						val paginatedEventList = layout._paginatedEventList
						// Paginated lists pass their eventListId, which must be non-null here or
						// the !! throws.
						val config = SeeAllEventsConfig(paginatedEventList.title, viewType, paginatedEventList.eventListId!!)
						(hostCallbacks as DashboardFragment).showAllEvents(config)
					}
					EventListType.MY_EVENTS -> {
						val hostCallbacks = layout._hostCallbacks
						val viewType = layout._viewType
						val eventList = layout._eventList
						// My-events lists build the config from the title and type only, with no
						// list id or location.
						val config = SeeAllEventsConfig(eventList.title, viewType)
						(hostCallbacks as DashboardFragment).showAllEvents(config)
					}
					EventListType.EVENTS_NEAR_YOU -> {
						val hostCallbacks = layout._hostCallbacks
						val viewType = layout._viewType
						val paginatedEventList = layout._paginatedEventList
						// Events-near-you passes the list's userCoordinates as the location, which
						// may be null.
						val config = SeeAllEventsConfig(paginatedEventList.title, viewType, location = paginatedEventList.userCoordinates as Pair<Double, Double>?)
						(hostCallbacks as DashboardFragment).showAllEvents(config)
					}
					else -> {
					}
				}
			}
			15 -> {
				val view = target as FilterGroupView
				// Because expanded is nullable, true and false are flipped, while null stays null
				// and nothing changes.
				view.expanded = view.expanded?.not()
			}
			16 -> {
				val appBar = target as MeetingAppBar
				// The app bar's context must be an AppCompatActivity, and navigation goes up
				// within the main_nav_host_fragment's controller.
				Navigation.findNavController(appBar.context as AppCompatActivity, R.id.main_nav_host_fragment).navigateUp()
			}
			17 -> {
				val view = target as PersonView
				// The branch is chosen from the state before the click, and the flag is flipped
				// only at the end.
				if (view.tagsExpanded) {
					(view.findCachedView<View>(R.id.person_layout_tags_expand_button) as ImageView)
						.setImageResource(R.drawable.icon_expand_less)
					val animation = PersonTagsCollapseAnimation(view)
					// Both animations run for 200 ms on the chip group.
					animation.duration = 200L
					(view.findCachedView<View>(R.id.person_layout_chip_group) as MeetingTagGroup).startAnimation(animation)
				} else {
					(view.findCachedView<View>(R.id.person_layout_tags_expand_button) as ImageView)
						.setImageResource(R.drawable.icon_expand_more)
					// The chip group's current measured height is handed to the expand animation,
					// presumably as the height to animate toward.
					val measuredHeight = (view.findCachedView<View>(R.id.person_layout_chip_group) as MeetingTagGroup)
						.measuredHeight
					val animation = PersonTagsExpandAnimation(view, measuredHeight)
					animation.duration = 200L
					(view.findCachedView<View>(R.id.person_layout_chip_group) as MeetingTagGroup).startAnimation(animation)
				}
				// Flipping the flag after the animation starts means the next click takes the
				// opposite branch.
				view.tagsExpanded = !view.tagsExpanded
			}
			18 -> {
				val holder = target as QuizQuestionHolder
				// The holder is marked selected before its answer is sent, so the selection shows
				// whatever the view model does next.
				holder.markSelected()
				val hostCallback = holder._hostCallback
				val answerId = holder.answerId
				val multipleChoice = holder.multipleChoice
				(hostCallback as QuizQuestionFragment).viewModel.handleQuizResponse(QuizResponse(answerId, null), multipleChoice)
			}
			else -> {
				// Every kind not matched above, including negative values, lands here and
				// dismisses a SortDialogFragment.
				val fragment = target as SortDialogFragment
				fragment.dismissDialog()
			}
		}
	}
}
