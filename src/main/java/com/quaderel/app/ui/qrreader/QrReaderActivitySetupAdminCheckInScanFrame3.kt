/*
 * Turns each admin check-in result into screen state on a QrReaderActivity. It is packaged as a
 * function reference bound to that activity, so it can be handed on as a (QrReaderUiModel) -> Any?
 * callback. invoke dispatches on the model's type. The two ticket-list models either check in a
 * lone ticket at once or fill the ticket-selection frame, the result models fill the single
 * check-in user frame, and the last three go to the activity's error views. The activity's cached
 * views and its qrReaderViewModel are the only shared state, so every branch reuses the same views
 * and must reset any visibility, text, tint and click listener an earlier result left on them.
 */
package com.quaderel.app.ui.qrreader

import extensions.hide
import extensions.show
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.widget.UntouchableRecyclerView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.instytutwolnosci.R
import app.checkin.CheckInAgendaTicketsAdapter
import addons.EventAddonsRecyclerAdapter
import app.checkin2.CheckInTicketAdapter
import app.checkin3.AgendaClickListener
import app.checkin3.CheckInSuccess
import app.checkin3.EventTicketCheckInSuccess
import app.checkin3.CheckOutSuccess
import app.checkin3.EventTicketCheckOutSuccess
import app.checkin3.ClosedState
import app.checkin3.PrintedSuccessfully
import app.checkin3.EventTicketPrintedSuccessfully
import app.checkin3.PrinterError
import app.checkin3.PrinterNotFound
import app.checkin3.EventTicketPrinterNotFound
import app.checkin3.PrintingDisabled
import app.checkin3.QrCheckInClickListener
import app.checkin3.QrReaderActionClickListener
import app.checkin3.QrReaderButtonClickListener
import app.checkin3.QrReaderUiModel
import app.checkin3.QrReaderUiModelClickListener
import app.checkin3.ShowUserTicketsFrame
import app.checkin3.ShowUserEventTicketsFrame
import app.checkin3.UserAlreadyCheckedIn
import app.checkin3.EventTicketUserAlreadyCheckedIn
import app.checkin3.CheckInTicketClickListener
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [QrReaderActivity]'s handleCheckInResult, rendering each admin check-in result.
 */
class QrReaderActivitySetupAdminCheckInScanFrame3(activity: QrReaderActivity) :
    FunctionReferenceImpl(1, activity, QrReaderActivity::class.java, "handleCheckInResult", "handleCheckInResult(Lcom/quaderel/app/ui/qrreader/QrReaderUIModel;)V", 0),
    (QrReaderUiModel) -> Any? {
    /**
     * Called once per emitted model. Every branch except the single-ticket shortcuts changes
     * views, so under Android's threading rule it has to run on the main thread.
     */
    override fun invoke(p1: QrReaderUiModel) {
        // The base class types the receiver slot as Any; it holds the activity given to the
        // constructor, and the cast holds because that constructor accepts only a
        // QrReaderActivity.
        val receiver = this.receiver as QrReaderActivity
        // A when statement with no else branch, so a model of any type not listed below is ignored
        // and the screen stays as it was.
        when (p1) {
            is ShowUserEventTicketsFrame -> {
                // Event-ticket selection: these are the tickets the scanned user holds for the
                // event, in the order the adapter will list them.
                val ticketsSelectionList = p1.tickets
                // last() throws NoSuchElementException on an empty list, so this model must carry
                // at least one ticket. The last ticket supplies the id and uuid for a
                // single-ticket check-in, or the person shown above a longer list.
                val lastTicket = ticketsSelectionList.last()
                // With exactly one ticket there is nothing to choose, so it is checked in at once
                // and no view is touched in this branch. With two or more, the selection frame is
                // filled and shown instead.
                if (ticketsSelectionList.size == 1) {
                    receiver.qrReaderViewModel.checkInEventUserByTicket(
                        lastTicket.id,
                        lastTicket.uuid
                    )
                } else {
                    // If the last ticket has no user, the person view and tag group keep what the
                    // previous scan bound to them, while the list below is still refreshed.
                    lastTicket.user?.let { person ->
                        val userEventTicketsPersonView =
                            receiver.findCachedViewById(R.id.check_in_user_event_tickets_person_view) as PersonView
                        userEventTicketsPersonView.bindPerson(
                            person,
                            false,
                            false
                        )
                        // takeIf turns an empty tag list into null, so a missing list and an empty
                        // list both take the hide path below.
                        val groupTags = person.userGroupTags?.takeIf { it.isNotEmpty() }
                        val checkInUserEventTicketsChipGroup =
                            receiver.findCachedViewById(R.id.check_in_user_event_tickets_chip_group) as MeetingTagGroup
                        if (groupTags != null) {
                            checkInUserEventTicketsChipGroup.show()
                            // The tag group is reused between scans, so it is cleared before
                            // adding; without this the new person's tags would be appended to
                            // those of the person shown before.
                            checkInUserEventTicketsChipGroup.clearTags()
                            checkInUserEventTicketsChipGroup.addTags(groupTags, null, false)
                        } else {
                            checkInUserEventTicketsChipGroup.hide()
                            // Cleared even while hidden, so the hidden group holds no tags from
                            // the previous person.
                            checkInUserEventTicketsChipGroup.clearTags()
                        }
                    }
                    val eventTicketsRecyclerView =
                        receiver.findCachedViewById(R.id.check_in_user_event_tickets_recycler_view) as RecyclerView
                    // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider
                    // between the rows of a vertically stacked list.
                    val qrReaderTicketsItemDecoration = DividerItemDecoration(
                        eventTicketsRecyclerView.context,
                        1
                    )
                    // The !! turns a null drawable into a NullPointerException here, rather than
                    // producing a decoration with no drawable.
                    val drawable: Drawable = ContextCompat.getDrawable(
                        eventTicketsRecyclerView.context,
                        R.drawable.item_space_divider_1dp
                    )!!
                    // setDrawable replaces the default list divider with the 1dp spacing drawable,
                    // so the gap between ticket rows comes from that resource.
                    qrReaderTicketsItemDecoration.setDrawable(drawable)
                    // A new adapter is built on every multi-ticket scan, wired back to the
                    // activity through the check-in toggle and print-action callbacks. The
                    // trailing true is passed straight through to the adapter.
                    val checkInTicketsAdapter = CheckInTicketAdapter(
                        EventTicketCheckInToggle(receiver),
                        EventTicketPrintAction(receiver),
                        true
                    )
                    // The recycler view outlives each scan, so earlier dividers are removed before
                    // a new one is added; otherwise every multi-ticket scan would stack one more
                    // divider. The loop counts down because each removal shifts later indices.
                    // Example: [Divider, Other, Divider] gives i=2 removed, i=1 kept, i=0 removed,
                    // leaving [Other]. Counting up would skip whichever decoration slides into a
                    // removed slot.
                    for (i in eventTicketsRecyclerView.itemDecorationCount - 1 downTo 0) {
                        if (eventTicketsRecyclerView.getItemDecorationAt(i) is DividerItemDecoration) eventTicketsRecyclerView.removeItemDecorationAt(i)
                    }
                    // Added only after the cleanup, so exactly one DividerItemDecoration is
                    // attached whenever this frame is shown.
                    eventTicketsRecyclerView.addItemDecoration(qrReaderTicketsItemDecoration)
                    // The adapter is attached before the list is submitted, so the list goes to
                    // the adapter that is actually displayed.
                    eventTicketsRecyclerView.adapter = checkInTicketsAdapter
                    // The full list is submitted, including the last ticket already used for the
                    // header. The cancel button that follows gets QrReaderActionClickListener with
                    // index 9 here and 8 in the agenda branch; no other part of the cancel wiring
                    // differs.
                    checkInTicketsAdapter.submitList(ticketsSelectionList)
                    (receiver.findCachedViewById(R.id.check_in_user_event_tickets_cancel_button) as MaterialButton)
                        .setOnClickListener(QrReaderActionClickListener(receiver, 9))
                    // The selection frame is shown only after the person, tags, list and cancel
                    // button are ready, so it never appears with a previous scan's content.
                    receiver.showEventTicketsFrame()
                }
            }

            is EventTicketCheckInSuccess -> {
                // Event-ticket success fills the shared check-in user frame with a green accept
                // state, the ticket name and the ticket's addons.
                val uiModel = p1
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                // Every result branch sets the badge from the ticket, overwriting the previous
                // scan's badge on the reused person view.
                personView.setCheckInEventTicketBadge(uiModel.ticketWithUser.badgeData)
                val ticket = uiModel.ticketWithUser
                // A null user, null tags and an empty list all collapse to null here. In that case
                // the tag container is hidden rather than left showing the previous person's tags.
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    // addTags receives the tag count alongside the tags themselves.
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                // Accept icon with the green success tint. Other outcomes in this method use a
                // marigold message tint for warnings or a red close icon for check-out.
                checkInUserStateImageView.setImageResource(R.drawable.icon_accept)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkInUserStateImageView.context,
                            R.color.snackbar_green_background_color
                        )
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                checkInUserCancelButton.show()
                // The listener captures this model, so a click acts on the ticket shown now; the
                // next result that fills this frame replaces the listener.
                checkInUserCancelButton.setOnClickListener(QrReaderUiModelClickListener(receiver, uiModel, 0))
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                // showPrintButton decides two things in this branch: whether the print button is
                // offered, and whether the frame is asked to hide itself after a delay.
                val showPrintButton = uiModel.showPrintButton
                if (showPrintButton) {
                    checkInUserPrintBadgeButton.show()
                    checkInUserPrintBadgeButton.setOnClickListener(QrReaderUiModelClickListener(receiver, uiModel, 1))
                } else {
                    checkInUserPrintBadgeButton.hide()
                    // The listener is cleared along with hiding the view, so no print listener
                    // from an earlier result stays attached to the reused button.
                    checkInUserPrintBadgeButton.setOnClickListener(null)
                }
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                // Each result branch passes the keep-longer button itself to its listener,
                // together with an index that differs from branch to branch.
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 3)
                )
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                // Text and tint are set here but visibility is not; the warning branches call
                // show() on this view explicitly before setting it.
                checkInUserMessage.text =
                    receiver.getString(R.string.admin_check_in_success_message)
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(checkInUserMessage.context, R.color.snackbar_green_background_color)
                    )

                val checkInUserTicketName =
                    receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView
                checkInUserTicketName.show()
                // Event-ticket branches read eventTicketName, while the agenda branches further
                // down read ticketName from their own ticket type.
                checkInUserTicketName.text = ticket.eventTicketName

                val checkInUserAddonsList =
                    receiver.findCachedViewById(R.id.check_in_user_adddons_list) as UntouchableRecyclerView
                checkInUserAddonsList.show()
                // A new addons adapter is attached for every result, so no addons from an earlier
                // ticket carry over into this list.
                val checkInUserAddonsAdapter = EventAddonsRecyclerAdapter()
                checkInUserAddonsAdapter.submitList(ticket.addons)
                checkInUserAddonsList.adapter = checkInUserAddonsAdapter
                (receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView).show()
                // Shown only after every view in the frame has been set, so the frame never
                // flashes the previous result's content.
                receiver.showCheckInUserFrame()
                // When printing is offered, the frame stays up until the operator acts; otherwise
                // the view model is asked to hide it after a delay. Example: showPrintButton false
                // hides the print button, clears its listener and requests the delayed hide. True
                // shows the button with listener index 1 and requests no hide.
                if (!showPrintButton) {
                    receiver.qrReaderViewModel.hideUserFrameWithDelay()
                }
            }

            is EventTicketPrintedSuccessfully -> {
                // After a successful print of an event ticket, the same green success frame is
                // filled, but cancel and print are always offered (CheckInTicketClickListener with
                // indices 0 and 1). The frame is always set to hide after a delay.
                val ticket = p1.ticketWithUser
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(ticket.badgeData)
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_accept)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkInUserStateImageView.context,
                            R.color.snackbar_green_background_color
                        )
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                checkInUserCancelButton.show()
                // This listener captures the ticket rather than the whole model, unlike the
                // check-in success branch, which captures the model.
                checkInUserCancelButton.setOnClickListener(CheckInTicketClickListener(receiver, ticket, 0))
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                checkInUserPrintBadgeButton.show()
                checkInUserPrintBadgeButton.setOnClickListener(CheckInTicketClickListener(receiver, ticket, 1))
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 0)
                )
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                checkInUserMessage.text =
                    receiver.getString(R.string.admin_check_in_success_message)
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(checkInUserMessage.context, R.color.snackbar_green_background_color)
                    )

                val checkInUserTicketName =
                    receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView
                checkInUserTicketName.show()
                checkInUserTicketName.text = ticket.eventTicketName

                val checkInUserAddonsList =
                    receiver.findCachedViewById(R.id.check_in_user_adddons_list) as UntouchableRecyclerView
                checkInUserAddonsList.show()
                val checkInUserAddonsAdapter = EventAddonsRecyclerAdapter()
                checkInUserAddonsAdapter.submitList(ticket.addons)
                checkInUserAddonsList.adapter = checkInUserAddonsAdapter
                (receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView).show()
                // The delayed hide is requested on every call of this branch, and before the frame
                // is shown; the success branches request it after showing the frame and only when
                // no print button is offered.
                receiver.qrReaderViewModel.hideUserFrameWithDelay()
                receiver.showCheckInUserFrame()
            }

            is EventTicketPrinterNotFound -> {
                // The ticket is checked in but no printer was found. The frame keeps the green
                // accept icon, adds a marigold warning message, offers cancel and print with
                // indices 2 and 3, and requests no delayed hide, so it stays up until the operator
                // responds.
                val uiModel = p1
                val ticket = uiModel.ticketWithUser
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(ticket.badgeData)
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_accept)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkInUserStateImageView.context,
                            R.color.snackbar_green_background_color
                        )
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                checkInUserCancelButton.show()
                checkInUserCancelButton.setOnClickListener(CheckInTicketClickListener(receiver, ticket, 2))
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                checkInUserPrintBadgeButton.show()
                checkInUserPrintBadgeButton.setOnClickListener(CheckInTicketClickListener(receiver, ticket, 3))
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 1)
                )
                // The message is built from the fixed printer-error string, with the model's
                // errorMessage appended after one space when it is not null. Example: errorMessage
                // "offline" gives the base string plus " offline", and null gives the base string
                // alone. An empty string still adds a trailing space.
                val message = uiModel.errorMessage?.let {
                    receiver.getString(R.string.printer_checked_in_with_printer_error) + " " + it
                } ?: receiver.getString(R.string.printer_checked_in_with_printer_error)
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                // Shown explicitly, since the success branches change this view's text without
                // touching its visibility.
                checkInUserMessage.show()
                checkInUserMessage.text = message
                // Marigold, not green, marks this as a warning even though the icon above still
                // shows acceptance.
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(checkInUserMessage.context, R.color.marigold))

                val checkInUserTicketName =
                    receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView
                checkInUserTicketName.show()
                checkInUserTicketName.text = ticket.eventTicketName

                val checkInUserAddonsList =
                    receiver.findCachedViewById(R.id.check_in_user_adddons_list) as UntouchableRecyclerView
                checkInUserAddonsList.show()
                val checkInUserAddonsAdapter = EventAddonsRecyclerAdapter()
                checkInUserAddonsAdapter.submitList(ticket.addons)
                checkInUserAddonsList.adapter = checkInUserAddonsAdapter
                (receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView).show()
                receiver.showCheckInUserFrame()
            }

            is EventTicketCheckOutSuccess -> {
                // Event-ticket check-out shows a red close icon with a green message tint and
                // offers only the keep-longer button. The ticket name, addons list and addons
                // title are hidden because the frame shows no ticket details after check-out.
                val ticket = p1.ticketWithUser
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(ticket.badgeData)
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_close)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(checkInUserStateImageView.context, R.color.red_solid_100)
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                // Both the view and its listener are cleared, so a cancel action bound by an
                // earlier result cannot fire on this frame.
                checkInUserCancelButton.hide()
                checkInUserCancelButton.setOnClickListener(null)
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                checkInUserPrintBadgeButton.hide()
                checkInUserPrintBadgeButton.setOnClickListener(null)
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 5)
                )
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                checkInUserMessage.text =
                    receiver.getString(R.string.admin_check_out_success_message)
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(checkInUserMessage.context, R.color.snackbar_green_background_color)
                    )
                (receiver.findCachedViewById(R.id.check_in_user_adddons_list) as UntouchableRecyclerView).hide()
                (receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView).hide()
                (receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView).hide()
                // The delayed hide is always requested here, since no button in this frame besides
                // keep-longer is left for the operator.
                receiver.qrReaderViewModel.hideUserFrameWithDelay()
                receiver.showCheckInUserFrame()
            }

            is EventTicketUserAlreadyCheckedIn -> {
                // A repeat scan of an event ticket already checked in: green accept icon, marigold
                // already-checked-in message, cancel and print offered with indices 4 and 5,
                // keep-longer with index 9, and no delayed hide.
                val ticket = p1.ticketWithUser
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(ticket.badgeData)
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_accept)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkInUserStateImageView.context,
                            R.color.snackbar_green_background_color
                        )
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                checkInUserCancelButton.show()
                checkInUserCancelButton.setOnClickListener(CheckInTicketClickListener(receiver, ticket, 4))
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                checkInUserPrintBadgeButton.show()
                checkInUserPrintBadgeButton.setOnClickListener(CheckInTicketClickListener(receiver, ticket, 5))
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 9)
                )
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                // Shown explicitly for the same reason as in the printer warning branch, before
                // the warning text and tint are applied.
                checkInUserMessage.show()
                checkInUserMessage.text =
                    receiver.getString(R.string.admin_check_in_user_already_check_in_message)
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(checkInUserMessage.context, R.color.marigold))

                val checkInUserTicketName =
                    receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView
                checkInUserTicketName.show()
                checkInUserTicketName.text = ticket.eventTicketName

                val checkInUserAddonsList =
                    receiver.findCachedViewById(R.id.check_in_user_adddons_list) as UntouchableRecyclerView
                checkInUserAddonsList.show()
                val checkInUserAddonsAdapter = EventAddonsRecyclerAdapter()
                // The addons shown are those of the ticket that was scanned again, through a new
                // adapter as in the other event-ticket branches.
                checkInUserAddonsAdapter.submitList(ticket.addons)
                checkInUserAddonsList.adapter = checkInUserAddonsAdapter
                (receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView).show()
                receiver.showCheckInUserFrame()
            }

            is ShowUserTicketsFrame -> {
                // Agenda-session counterpart of the event-ticket selection above. Person, tag and
                // divider handling are identical, but a single ticket is checked in through
                // agendaCheckInTicket and a list goes to CheckInAgendaTicketsAdapter.
                val ticketsSelectionList = p1.tickets
                // As above, an empty ticket list makes last() throw before anything is shown.
                val lastTicket = ticketsSelectionList.last()
                if (ticketsSelectionList.size == 1) {
                    // The cast requires the activity's checkInUserSource to be an AgendaSession
                    // whenever this model arrives; any other source throws ClassCastException
                    // before the view model is called.
                    receiver.qrReaderViewModel.agendaCheckInTicket(
                        receiver.checkInUserSource as CheckInUserSourceDomainModel.AgendaSession,
                        lastTicket.id,
                        lastTicket.uuid
                    )
                } else {
                    // With no user on the last ticket, the person header and tags keep their
                    // previous binding.
                    lastTicket.user?.let { person ->
                        val userEventTicketsPersonView =
                            receiver.findCachedViewById(R.id.check_in_user_event_tickets_person_view) as PersonView
                        userEventTicketsPersonView.bindPerson(
                            person,
                            false,
                            false
                        )
                        // An empty tag list again counts as no tags and takes the hide-and-clear
                        // path.
                        val groupTags = person.userGroupTags?.takeIf { it.isNotEmpty() }
                        val checkInUserEventTicketsChipGroup =
                            receiver.findCachedViewById(R.id.check_in_user_event_tickets_chip_group) as MeetingTagGroup
                        if (groupTags != null) {
                            checkInUserEventTicketsChipGroup.show()
                            checkInUserEventTicketsChipGroup.clearTags()
                            checkInUserEventTicketsChipGroup.addTags(groupTags, null, false)
                        } else {
                            checkInUserEventTicketsChipGroup.hide()
                            checkInUserEventTicketsChipGroup.clearTags()
                        }
                    }
                    val eventTicketsRecyclerView =
                        receiver.findCachedViewById(R.id.check_in_user_event_tickets_recycler_view) as RecyclerView
                    val qrReaderTicketsItemDecoration = DividerItemDecoration(
                        eventTicketsRecyclerView.context,
                        1
                    )
                    val drawable: Drawable = ContextCompat.getDrawable(
                        eventTicketsRecyclerView.context,
                        R.drawable.item_space_divider_1dp
                    )!!
                    qrReaderTicketsItemDecoration.setDrawable(drawable)
                    // The agenda adapter is wired to the activity through its own toggle and
                    // print-action callbacks and is rebuilt on every multi-ticket scan.
                    val checkInTicketsAdapter = CheckInAgendaTicketsAdapter(
                        AgendaTicketCheckInToggle(receiver),
                        AgendaTicketPrintAction(receiver),
                        true
                    )
                    // Same descending divider cleanup as in the event-ticket branch. It is needed
                    // here too because both branches decorate the same recycler view.
                    for (i in eventTicketsRecyclerView.itemDecorationCount - 1 downTo 0) {
                        if (eventTicketsRecyclerView.getItemDecorationAt(i) is DividerItemDecoration) eventTicketsRecyclerView.removeItemDecorationAt(i)
                    }
                    eventTicketsRecyclerView.addItemDecoration(qrReaderTicketsItemDecoration)
                    eventTicketsRecyclerView.adapter = checkInTicketsAdapter
                    // The list is submitted after the adapter is attached; the cancel button wired
                    // next uses QrReaderActionClickListener with index 8.
                    checkInTicketsAdapter.submitList(ticketsSelectionList)
                    (receiver.findCachedViewById(R.id.check_in_user_event_tickets_cancel_button) as MaterialButton)
                        .setOnClickListener(QrReaderActionClickListener(receiver, 8))
                    receiver.showEventTicketsFrame()
                }
            }

            is CheckInSuccess -> {
                // Agenda-ticket success mirrors the event-ticket success branch, but with
                // AgendaClickListener, the ticket's ticketName and no addons adapter.
                val uiModel = p1
                val checkInUserAddonsTitle =
                    receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView
                // Hidden because this ticket type carries no addons. The agenda branches hide only
                // this title, and the addons list view is not touched in them.
                checkInUserAddonsTitle.hide()
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(uiModel.ticket.badgeData)
                val ticket = uiModel.ticket
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_accept)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkInUserStateImageView.context,
                            R.color.snackbar_green_background_color
                        )
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                checkInUserCancelButton.show()
                // This listener captures the whole model, as in the event-ticket success branch,
                // with index 0 for cancel.
                checkInUserCancelButton.setOnClickListener(AgendaClickListener(receiver, uiModel, 0))
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                // As with event tickets, this flag controls both the print button and whether the
                // delayed hide is requested further down.
                val showPrintButton = uiModel.showPrintButton
                if (showPrintButton) {
                    checkInUserPrintBadgeButton.show()
                    checkInUserPrintBadgeButton.setOnClickListener(AgendaClickListener(receiver, uiModel, 1))
                } else {
                    checkInUserPrintBadgeButton.hide()
                    checkInUserPrintBadgeButton.setOnClickListener(null)
                }
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 6)
                )
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                checkInUserMessage.text =
                    receiver.getString(R.string.admin_check_in_success_message)
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(checkInUserMessage.context, R.color.snackbar_green_background_color)
                    )

                val checkInUserTicketName =
                    receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView
                checkInUserTicketName.show()
                checkInUserTicketName.text = ticket.ticketName
                receiver.showCheckInUserFrame()
                // Example: showPrintButton true leaves the frame up with print wired to index 1;
                // false hides print, clears its listener and schedules the hide.
                if (!showPrintButton) {
                    receiver.qrReaderViewModel.hideUserFrameWithDelay()
                }
            }

            is PrintedSuccessfully -> {
                // Agenda print success always offers cancel and print, with QrCheckInClickListener
                // indices 4 and 5, and always requests the delayed hide before the frame is shown.
                val ticket = p1.ticket
                val checkInUserAddonsTitle =
                    receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView
                checkInUserAddonsTitle.hide()
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(ticket.badgeData)
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_accept)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkInUserStateImageView.context,
                            R.color.snackbar_green_background_color
                        )
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                checkInUserCancelButton.show()
                // QrCheckInClickListener captures the ticket itself, so the cancel and print
                // actions refer to the ticket just printed.
                checkInUserCancelButton.setOnClickListener(QrCheckInClickListener(receiver, ticket, 4))
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                checkInUserPrintBadgeButton.show()
                checkInUserPrintBadgeButton.setOnClickListener(QrCheckInClickListener(receiver, ticket, 5))
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 8)
                )
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                checkInUserMessage.text =
                    receiver.getString(R.string.admin_check_in_success_message)
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(checkInUserMessage.context, R.color.snackbar_green_background_color)
                    )

                val checkInUserTicketName =
                    receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView
                checkInUserTicketName.show()
                checkInUserTicketName.text = ticket.ticketName
                // Requested unconditionally here, with no dependence on any flag of the model.
                receiver.qrReaderViewModel.hideUserFrameWithDelay()
                receiver.showCheckInUserFrame()
            }

            is PrinterNotFound -> {
                // Agenda ticket checked in without a printer. It has the same layout as the
                // event-ticket printer warning: green icon, marigold message, cancel and print
                // with indices 2 and 3, and no delayed hide.
                val uiModel = p1
                val ticket = uiModel.ticket
                val checkInUserAddonsTitle =
                    receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView
                checkInUserAddonsTitle.hide()
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(ticket.badgeData)
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_accept)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkInUserStateImageView.context,
                            R.color.snackbar_green_background_color
                        )
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                checkInUserCancelButton.show()
                checkInUserCancelButton.setOnClickListener(QrCheckInClickListener(receiver, ticket, 2))
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                checkInUserPrintBadgeButton.show()
                checkInUserPrintBadgeButton.setOnClickListener(QrCheckInClickListener(receiver, ticket, 3))
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 4)
                )
                // Same message rule as the event-ticket printer warning: the base string alone
                // when errorMessage is null, otherwise the base string, a space and the error
                // message.
                val message = uiModel.errorMessage?.let {
                    receiver.getString(R.string.printer_checked_in_with_printer_error) + " " + it
                } ?: receiver.getString(R.string.printer_checked_in_with_printer_error)
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                // Made visible before the warning text is set, because the success branches leave
                // this view's visibility unchanged.
                checkInUserMessage.show()
                checkInUserMessage.text = message
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(checkInUserMessage.context, R.color.marigold))

                val checkInUserTicketName =
                    receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView
                checkInUserTicketName.show()
                checkInUserTicketName.text = ticket.ticketName
                receiver.showCheckInUserFrame()
            }

            is CheckOutSuccess -> {
                // Agenda check-out: red close icon, only the keep-longer button offered, and
                // ticket details hidden, with a delayed hide always requested.
                val ticket = p1.ticket
                val checkInUserAddonsTitle =
                    receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView
                checkInUserAddonsTitle.hide()
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(ticket.badgeData)
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_close)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(checkInUserStateImageView.context, R.color.red_solid_100)
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                // The view is hidden and its listener removed, so no action from an earlier result
                // can be triggered.
                checkInUserCancelButton.hide()
                checkInUserCancelButton.setOnClickListener(null)
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                checkInUserPrintBadgeButton.hide()
                checkInUserPrintBadgeButton.setOnClickListener(null)
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 7)
                )
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                checkInUserMessage.text =
                    receiver.getString(R.string.admin_check_out_success_message)
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(checkInUserMessage.context, R.color.snackbar_green_background_color)
                    )
                (receiver.findCachedViewById(R.id.check_in_user_adddons_list) as UntouchableRecyclerView).hide()
                (receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView).hide()
                (receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView).hide()
                // Requested before the frame is shown, as in the event-ticket check-out branch.
                receiver.qrReaderViewModel.hideUserFrameWithDelay()
                receiver.showCheckInUserFrame()
            }

            is UserAlreadyCheckedIn -> {
                // Agenda ticket scanned again after check-in. It has the same layout as the
                // event-ticket repeat scan but uses QrCheckInClickListener indices 0 and 1 and
                // keep-longer index 2, and requests no delayed hide.
                val ticket = p1.ticket
                val checkInUserAddonsTitle =
                    receiver.findCachedViewById(R.id.check_in_user_addons_title) as TextView
                checkInUserAddonsTitle.hide()
                val personView = receiver.findCachedViewById(R.id.check_in_user_person_view) as PersonView
                personView.setCheckInEventTicketBadge(ticket.badgeData)
                val groupTags = ticket.user?.userGroupTags?.takeIf { it.isNotEmpty() }
                if (groupTags != null) {
                    personView.addTags(groupTags.size, groupTags)
                } else {
                    personView.hideTagsContainer()
                }
                val checkInUserStateImageView =
                    receiver.findCachedViewById(R.id.check_in_user_state_icon_image_view) as ImageView
                checkInUserStateImageView.setImageResource(R.drawable.icon_accept)
                checkInUserStateImageView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkInUserStateImageView.context,
                            R.color.snackbar_green_background_color
                        )
                    )
                val checkInUserCancelButton =
                    receiver.findCachedViewById(R.id.check_in_user_cancel_button) as MaterialButton
                checkInUserCancelButton.show()
                checkInUserCancelButton.setOnClickListener(QrCheckInClickListener(receiver, ticket, 0))
                val checkInUserPrintBadgeButton =
                    receiver.findCachedViewById(R.id.check_in_user_print_badge_button) as MaterialButton
                checkInUserPrintBadgeButton.show()
                checkInUserPrintBadgeButton.setOnClickListener(QrCheckInClickListener(receiver, ticket, 1))
                val checkInUserKeepLongerButton =
                    receiver.findCachedViewById(R.id.check_in_user_keep_longer_button) as MaterialButton
                checkInUserKeepLongerButton.show()
                checkInUserKeepLongerButton.setOnClickListener(
                    QrReaderButtonClickListener(receiver, checkInUserKeepLongerButton, 2)
                )
                val checkInUserMessage =
                    receiver.findCachedViewById(R.id.check_in_user_message_text_view) as TextView
                // Shown explicitly so the marigold warning is visible even if an earlier result
                // left this view hidden.
                checkInUserMessage.show()
                checkInUserMessage.text =
                    receiver.getString(R.string.admin_check_in_user_already_check_in_message)
                checkInUserMessage.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(checkInUserMessage.context, R.color.marigold))

                val checkInUserTicketName =
                    receiver.findCachedViewById(R.id.check_in_user_ticket_name) as TextView
                checkInUserTicketName.show()
                checkInUserTicketName.text = ticket.ticketName
                receiver.showCheckInUserFrame()
            }

            is ClosedState -> {
                // A closed state is reported with the invalid-QR-code string through the
                // activity's gamification error view; no check-in frame view is changed.
                receiver.showGamificationError(
                    receiver.getString(R.string.qr_code_invalid)
                )
            }
            is PrintingDisabled -> {
                // A disabled printer, and on the next branch a printer error carrying its own
                // message, are reported through an error dialog. The check-in frame is left
                // exactly as the previous result set it.
                receiver.showErrorDialog(
                    receiver.getString(R.string.printer_printing_disabled)
                )
            }
            is PrinterError -> receiver.showErrorDialog(p1.message)
        }
    }
}
