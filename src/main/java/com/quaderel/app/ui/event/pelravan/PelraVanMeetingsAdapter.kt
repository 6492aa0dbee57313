/*
 * Binds business-matching meetings, wrapped as sent or received list items, to rows of a single
 * layout, and sends every tap out through callbacks. Each bind works out the other person from the
 * current user id, so the same meeting shows the invitee to its sender and the inviter to its
 * receiver. The visibility of optional fields and of the call button is set on every bind. This
 * matters because rows are recycled, and a row could otherwise keep a previous meeting's state.
 */
package com.quaderel.app.ui.event.pelravan

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkin.ActionClickListener
import app.list.diff.ItemDiffCallback
import app.pelravan.list.PelraVanMeetingListItem
import app.pelravan.list.PelraVanMeetingReceivedItem
import app.time.AgendaDateFormatter
import app.ui.listeners.ViewClickListener
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import pelravan.PelraVanHostCallbacks

/**
 * The meeting rows of a business-matching tab: the other person (a tap goes to the host), the
 * time in the event's zone, the place and the message; a tap on the row goes to the host by who
 * sent the meeting. The buttons open the inbox thread, the video call (accepted meetings only),
 * and remove the meeting ([onRemove]: a received invitation is declined, else cancelled).
 */
class PelraVanMeetingsAdapter(
    private val currentUserId: String,
    private val eventTimezone: String,
    private val accepted: Boolean,
    private val hostCallbacks: PelraVanHostCallbacks,
    private val onMessage: (PelraVanMeetingDomainModel) -> Unit,
    private val onCall: (PelraVanMeetingDomainModel) -> Unit,
    private val onRemove: (PelraVanMeetingListItem) -> Unit
) : ListAdapter<PelraVanMeetingListItem, PelraVanMeetingsAdapter.MeetingViewHolder>(ItemDiffCallback<PelraVanMeetingListItem>(15)) {

    /**
     * All rows share one view type and one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MeetingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_business_matching_meeting, parent, false)
    )

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        val item = getItem(position)
        val meeting = item.meeting
        val view = holder.itemView
        // When the current user is the inviter, the row shows the invitee; otherwise it shows the
        // inviter, as when the user received the invitation.
        val other = if (meeting.inviter.id == currentUserId) meeting.invitee else meeting.inviter
        view.findViewById<PersonView>(R.id.item_bm_meeting_person_view).apply {
            bindPerson(other, false, false)
            // Tapping the person hands that other person to the host callbacks.
            setOnClickListener(ViewClickListener(8, hostCallbacks, other))
        }
        view.findViewById<TextView>(R.id.item_bm_meeting_time_text_view).apply {
            val start = meeting.startTimestamp
            val end = meeting.endTimestamp
            // The time shows only when both timestamps exist, so a meeting with a start but no end
            // hides it. Formatting follows the device's 12- or 24-hour setting but uses the
            // event's time zone, not the device's.
            if (start == null || end == null) hide() else {
                text = AgendaDateFormatter.formatRange(start, end, DateFormat.is24HourFormat(context), eventTimezone)
                show()
            }
        }
        view.findViewById<TextView>(R.id.item_bm_meeting_place_text_view).apply {
            // A place tag's name takes precedence over the free-text place, and a blank or missing
            // result hides the field.
            val place = meeting.placeTag?.name ?: meeting.place
            if (place.isNullOrBlank()) hide() else { text = place; show() }
        }
        view.findViewById<TextView>(R.id.item_bm_meeting_message_text_view).apply {
            if (meeting.message.isNullOrBlank()) hide() else { text = meeting.message; show() }
        }
        view.setOnClickListener(ActionClickListener(meeting, currentUserId, hostCallbacks, 2))
        view.findViewById<View>(R.id.item_bm_meeting_message_button).setOnClickListener { onMessage(meeting) }
        view.findViewById<View>(R.id.item_bm_meeting_call_button).apply {
            // The call button is hidden on the pending tab, but its click listener is set in
            // either case.
            if (accepted) show() else hide()
            setOnClickListener { onCall(meeting) }
        }
        view.findViewById<TextView>(R.id.item_bm_meeting_cancel_button).apply {
            // The button reads "decline" only for a received invitation on the pending tab. Sent
            // meetings, and every meeting on the accepted tab, read "cancel", which matches the
            // choice PelraVanMeetingsFragment.removeMeeting makes.
            setText(if (!accepted && item is PelraVanMeetingReceivedItem) R.string.business_matching_meeting_decline else R.string.business_matching_meeting_cancel)
            setOnClickListener { onRemove(item) }
        }
    }

    /**
     * The holder keeps no view references, so views are looked up with findViewById on each bind.
     */
    class MeetingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
