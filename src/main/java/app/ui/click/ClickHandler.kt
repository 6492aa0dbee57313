/*
 * Turns a single view click into one of fifteen behaviours, chosen by an integer type code. Each
 * branch casts the untyped receiver and payload to the types it expects. Most codes just pass the
 * payload to a callback, while the others call a view model, rebuild a sort list or navigate. The
 * caller must pair each code with a receiver and payload of matching types, because a mismatch
 * only surfaces when the view is clicked. Any code outside 0 to 13 falls into the
 * invitation-cancel branch.
 */
package app.ui.click

import android.view.View
import com.quaderel.app.common.sort.SortViewModel
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.pelravan.TimeDurationRangeBar
import com.quaderel.app.ui.widget.sort.SortDialogFragment
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.common.ITag
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.domain.speakers.SpeakerDomainModel
import app.availability.ui.AvailabilityRangeBar
import app.navigation2.ProfileRoute
import navgraph.DashboardDirections
import notifications.NotificationAdapter
import calendar.SelectedDay
import rating.RatingAnswer
import agendagrid.Indicator
import actions.InvitationActionListener
import invitationitems.InvitationItem
import com.quaderel.app.extension.navigateFromFragment
import navigation.ComponentIntents

// Shared click listener; type selects how receiver and payload are interpreted.
class ClickHandler(
    private val type: Int,
    private val receiver: Any?,
    private val payload: Any?
) : View.OnClickListener {
    /**
     * The clicked view is never read; all behaviour comes from the three constructor values.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = receiver as JoinEventActivity
                val event = payload as EventDomainModel
                // Joins with false and an empty list as fixed extra arguments, whatever the click.
                activity._joinEventViewModel.joinEvent(event, false, emptyList())
            }
            1 -> {
                val fragment = receiver as NotificationDetailsFragment
                val validDeepLink = payload as String
                // The branch is chosen from the subtype in the fragment's own navigation
                // arguments, and the payload link is only used to build the target.
                when (fragment.navArgs.notification.subtype.value) {
                    NotificationSubtype.FRIENDS_INVITATION_ACCEPTED.value,
                    NotificationSubtype.FRIENDS_NEW_INVITATION.value -> {
                        (fragment.activity as MainActivity).navigationManager.selectFriendsSection()
                        fragment.navigateFromFragment(ProfileRoute(validDeepLink))
                    }
                    NotificationSubtype.USER_JOIN_VIDEO_CALL.value -> {
                        // Index 2 after splitting on "/" picks the third segment. For
                        // "x/y/users_42/z" the list is ["x","y","users_42","z"], so the key is
                        // "42". A link with fewer than three segments gives null, or a segment
                        // without the prefix fails the check, and in either case the click does
                        // nothing.
                        val pathSegment = validDeepLink.split("/").getOrNull(2)
                        if (pathSegment != null && pathSegment.startsWith("users_")) {
                            // The user's key is what follows "users_" in that segment.
                            val userKey = pathSegment.removePrefix("users_")
                            (fragment.activity as MainActivity).navigationManager.selectFriendsSection()
                            fragment.navigateFromFragment(ComponentIntents.openProfile(userKey, validDeepLink))
                        }
                    }
                    else -> {
                        (fragment.activity as MainActivity).navigationManager.selectDefaultSection()
                        // This fallback uses the notification's stored link rather than the
                        // payload passed to the handler.
                        fragment.navigateFromFragment(DashboardDirections(fragment.navArgs.notification.link))
                    }
                }
            }
            2 -> {
                (receiver as NotificationAdapter).onItemClick(payload as NotificationDomainModel)
            }
            3 -> {
                (receiver as Function1<ComponentDomainModel, Unit>).invoke(payload as ComponentDomainModel)
            }
            4 -> {
                (receiver as Function1<EventDomainModel, Unit>).invoke(payload as EventDomainModel)
            }
            5 -> {
                val activity = receiver as QrReaderActivity
                val source = payload as CheckInUserSourceDomainModel
                activity._qrReaderViewModel.printTestBadge(source.id)
            }
            6 -> {
                (receiver as Function1<AvailabilityRangeBar, Unit>).invoke(payload as AvailabilityRangeBar)
            }
            7 -> {
                (receiver as Function1<TimeDurationRangeBar, Unit>).invoke(payload as TimeDurationRangeBar)
            }
            8 -> {
                (receiver as Function1<SelectedDay, Unit>).invoke(payload as SelectedDay)
            }
            9 -> {
                (receiver as Function1<Indicator, Unit>).invoke(payload as Indicator)
            }
            10 -> {
                (receiver as Function1<Int, Unit>).invoke((payload as RatingAnswer).id)
            }
            11 -> {
                val fragment = receiver as SortDialogFragment
                val sortItem = payload as SortItem
                val viewModel: SortViewModel = fragment.sortViewModel
                // The list is rebuilt from the fragment's original arguments, and an item is
                // selected only when its id equals the clicked one. With ids 1, 2, 3 and item 2
                // clicked, the flags become false, true, false; if several items share that id,
                // all of them are selected.
                val updatedItems = fragment.navArgs.sortItems.toList().map {
                    SortItem(it.id, it.name, it.id == sortItem.id)
                }
                viewModel.updateSort(updatedItems)
                // The dialog closes only after the view model has received the updated list.
                fragment.dismissDialog()
            }
            12 -> {
                (receiver as Function1<SpeakerDomainModel, Unit>).invoke(payload as SpeakerDomainModel)
            }
            13 -> {
                (receiver as Function1<ITag, Unit>).invoke(payload as ITag)
            }
            else -> {
                // The listener is cast again to InvitationsFragment to reach its view model, so
                // any other InvitationActionListener fails here; the invitation is cancelled for
                // item.user.
                val listener = receiver as InvitationActionListener
                val item = payload as InvitationItem
                (listener as InvitationsFragment).invitationsViewModel().cancelInvitationFromUser(item.user)
            }
        }
    }
}
