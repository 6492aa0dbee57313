/*
 * Shows ticket search results in a RecyclerView as a mixed list of section headers, event tickets
 * and agenda-session tickets, and hands the tapped ticket back to the search screen. Each item's
 * type value picks the view holder in onCreateViewHolder, and that holder's class then picks the
 * cast in onBindViewHolder, so the two must agree. Assigning itemList goes through
 * AdapterRefreshObserver, which is given this adapter. A tap on either ticket kind sets the host
 * activity's result with that ticket and calls showParentWithLeavingAnimation.
 */
package com.quaderel.app.ui.event.tickets.search

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ViewClickListener
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import app.ui.onboarding.AdapterRefreshObserver
import sectionheader.SectionViewHolder
import ticketresults.EventTicketItem
import ticketresults.SessionTicketItem
import ticketresults.TicketHeaderItem
import ticketresults.TicketReservationItem
import app.agenda.listeners.AgendaSessionTicketClickListener
import ticketviews.AgendaSessionTicketViewHolder
import ticketviews.EventTicketViewHolder
import ticketviews.TicketsHost
import extensions.hide
import extensions.show
import kotlin.properties.ReadWriteProperty

class CommonTicketsRecyclerAdapter(private val hostCallbacks: TicketsHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty list, so getItemCount returns zero until a list is assigned.
     */
    @Suppress("UNCHECKED_CAST") // AdapterRefreshObserver is a raw ObservableProperty
    var itemList: List<TicketReservationItem> by AdapterRefreshObserver(21, ArrayList<TicketReservationItem>(), this)
        as ReadWriteProperty<Any?, List<TicketReservationItem>>

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * RecyclerView passes this value back as viewType to onCreateViewHolder, where 0 is a header,
     * 1 an event ticket and 2 a session ticket; any other value makes it throw.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class decides which item subclass the position is cast to; a holder of any
        // other class is left unbound.
        when (holder) {
            is EventTicketViewHolder -> {
                (itemList[position] as EventTicketItem).also {
                    // A function reference lets the click listener pass this row's ticket back to
                    // onTicketClick.
                    val onClick: (EventTicketReservationDomainModel) -> Unit = ::onTicketClick
                    val ticket = it.ticket
                    val itemView = holder.itemView
                    // Clips the logo image to the view's outline, so the picture follows the shape
                    // of the view's background.
                    itemView.findViewById<ImageView>(R.id.item_set_logo_image_view).clipToOutline = true
                    val event = ticket.eventDisplayData
                    itemView.findViewById<TextView>(R.id.item_set_title_text_view).text = event.title
                    itemView.findViewById<TextView>(R.id.item_set_subname_text_view).text = ticket.ticketName
                    val badgeData = ticket.badgeData
                    val badgeView = itemView.findViewById<TextView>(R.id.item_set_badge_data_text_view)
                    // Holders are recycled, so both branches set visibility; otherwise a badge
                    // from an earlier row could stay on a ticket without badge data.
                    if (badgeData != null) {
                        badgeView.show()
                        itemView.findViewById<TextView>(R.id.item_set_badge_data_text_view).text = badgeData.toString()
                    } else {
                        badgeView.hide()
                    }
                    // When the logo or its fileUrl is null, the URL passed is null and the
                    // placeholder image is shown.
                    Picasso.get()
                        .load(event.logo?.fileUrl)
                        .placeholder(2131165444)
                        .error(2131165444)
                        .into(itemView.findViewById<ImageView>(R.id.item_set_logo_image_view), null)
                    // The listener is replaced on every bind, so a tap reports the ticket now at
                    // this position and not one from an earlier use of the holder.
                    itemView.setOnClickListener(ViewClickListener(23, onClick, ticket))
                }
            }
            is AgendaSessionTicketViewHolder -> {
                (itemList[position] as SessionTicketItem).also {
                    val onClick: (AgendaSessionTicketReservationDomainModel) -> Unit = ::onSessionTicketClick
                    val ticket = it.ticket
                    val itemView = holder.itemView
                    itemView.findViewById<ImageView>(R.id.item_sast_logo_image_view).clipToOutline = true
                    val agendaSession = ticket.agendaSessionDisplayData
                    val titleView = itemView.findViewById<TextView>(R.id.item_sast_title_text_view)
                    // The session display data may be null; the title is then hidden so that it
                    // does not keep text from a recycled row.
                    if (agendaSession != null) {
                        titleView.show()
                        itemView.findViewById<TextView>(R.id.item_sast_title_text_view).text = agendaSession.name
                    } else {
                        titleView.hide()
                    }
                    val badgeData = ticket.badgeData
                    val badgeView = itemView.findViewById<TextView>(R.id.item_sast_badge_data_text_view)
                    if (badgeData != null) {
                        badgeView.show()
                        itemView.findViewById<TextView>(R.id.item_sast_badge_data_text_view).text = badgeData.toString()
                    } else {
                        badgeView.hide()
                    }
                    itemView.findViewById<TextView>(R.id.item_sast_subname_text_view).text = ticket.ticketName
                    // Session tickets show the logo of their parent event, because the session
                    // data supplies no image here.
                    Picasso.get()
                        .load(ticket.eventDisplayData.logo?.fileUrl)
                        .placeholder(2131165444)
                        .error(2131165444)
                        .into(itemView.findViewById<ImageView>(R.id.item_sast_logo_image_view), null)
                    itemView.setOnClickListener(AgendaSessionTicketClickListener(onClick, ticket, 0))
                }
            }
            is SectionViewHolder -> {
                (itemList[position] as TicketHeaderItem).also {
                    // Header rows only forward their header text to the shared section holder.
                    holder.bind(it.header)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each branch inflates with attachToRoot false, because RecyclerView attaches item
            // views itself.
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_event_ticket, parent, false)
                EventTicketViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_agenda_session_ticket, parent, false)
                AgendaSessionTicketViewHolder(view)
            }
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section, parent, false)
                SectionViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    /**
     * The host is treated as a SearchActivity. Both ticket kinds use the same extra key, so
     * whatever reads SEARCH_RESULT_TICKETS may get either model type.
     */
    private fun onSessionTicketClick(ticket: AgendaSessionTicketReservationDomainModel) {
        hostCallbacks as SearchActivity
        // The result is set before showParentWithLeavingAnimation is called, so it is already in
        // place when that call runs.
        hostCallbacks.setResult(Activity.RESULT_OK, Intent().putExtra("SEARCH_RESULT_TICKETS", ticket))
        hostCallbacks.showParentWithLeavingAnimation()
    }

    /**
     * Mirrors onSessionTicketClick for event tickets and puts the event ticket model in the result
     * intent.
     */
    private fun onTicketClick(ticket: EventTicketReservationDomainModel) {
        hostCallbacks as SearchActivity
        hostCallbacks.setResult(Activity.RESULT_OK, Intent().putExtra("SEARCH_RESULT_TICKETS", ticket))
        hostCallbacks.showParentWithLeavingAnimation()
    }
}
