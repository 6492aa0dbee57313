package l8

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one row of item_agenda_grid_indicator; AgendaGridIndicatorAdapter binds it.
 */
class AgendaGridIndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
