/*
 * Lists paged event-ticket reservations for check-in. The row itself is not clickable; instead its
 * check-in and print-badge buttons call back with this ticket.
 */
package searchlists

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import extensions.show
import wd.CheckInEventTicketResult
import wd.SearchResult

/** Event ticket reservations found for check-in: each row checks its ticket in or prints its badge. */
class UserCheckInRecyclerAdapter(
    private val onCheckInClickListener: (CheckInEventTicketDomainModel) -> Unit,
    private val onPrintBadgeClickListener: (CheckInEventTicketDomainModel) -> Unit,
) : PagedListAdapter<SearchResult, SearchResultViewHolder>(SearchResultViewHolder.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val ticket = (getItem(position) as CheckInEventTicketResult? ?: return).checkInEventTicket
        // The title falls back from the user's name, to the badge's full name, to the event ticket
        // name. The event ticket name is always the subtitle.
        holder.bind(ticket.user?.let(::personName) ?: ticket.badgeData?.getFullName() ?: ticket.eventTicketName, ticket.eventTicketName, ticket.user?.avatarAttachment?.thumbnail200Url, null)
        // These buttons are shown after bind because bind hides both on every call, including for
        // recycled rows.
        holder.checkInButton.apply { show(); setOnClickListener { onCheckInClickListener(ticket) } }
        holder.printBadgeButton.apply { show(); setOnClickListener { onPrintBadgeClickListener(ticket) } }
    }
}
