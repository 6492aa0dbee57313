/*
 * Lists paged session-ticket reservations for check-in. The row gets no click of its own; instead
 * its two action buttons are wired to this ticket's callbacks.
 */
package searchlists

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import extensions.show
import wd.CheckInAgendaTicketResult
import wd.SearchResult

/** Session ticket reservations found for check-in: each row checks its ticket in or prints its badge. */
class UserAgendaCheckInRecyclerAdapter(
    private val onCheckInClickListener: (CheckInAgendaTicketDomainModel) -> Unit,
    private val onPrintBadgeClickListener: (CheckInAgendaTicketDomainModel) -> Unit,
) : PagedListAdapter<SearchResult, SearchResultViewHolder>(SearchResultViewHolder.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val ticket = (getItem(position) as CheckInAgendaTicketResult? ?: return).checkInAgendaTicket
        // The title falls back from the user's name, to the badge's full name, to the ticket name.
        // The ticket name is always the subtitle.
        holder.bind(ticket.user?.let(::personName) ?: ticket.badgeData?.getFullName() ?: ticket.ticketName, ticket.ticketName, ticket.user?.avatarAttachment?.thumbnail200Url, null)
        // bind hides both buttons on every call, so they must be shown again after it here.
        holder.checkInButton.apply { show(); setOnClickListener { onCheckInClickListener(ticket) } }
        holder.printBadgeButton.apply { show(); setOnClickListener { onPrintBadgeClickListener(ticket) } }
    }
}
