package ticketviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An event ticket row of the tickets search list (item_search_event_ticket). */
class EventTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
