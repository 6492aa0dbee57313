package ticketviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A session ticket row of the tickets search list (item_search_agenda_session_ticket). */
class AgendaSessionTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
