package l8

import android.animation.AnimatorSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A session card of an agenda grid column (item_agenda_grid_session), with its attend-icon flips. */
class AgendaGridSessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var _flipInAnimation: AnimatorSet
    lateinit var _flipOutAnimation: AnimatorSet
}

/** An empty space of an agenda grid column (item_agenda_grid_empty_space). */
class AgendaGridEmptySpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
