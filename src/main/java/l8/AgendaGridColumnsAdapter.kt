/*
 * RecyclerView adapter that lays out one column view per AgendaGridColumn, gives each column view
 * its own nested session list wired to the shared click and selection callbacks, and redraws every
 * column whenever the columns or the bottom padding are assigned.
 */
package l8

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agendasession.AgendaSessionDomainModel
import com.quaderel.app.ui.agenda.model.AgendaGridColumn
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import kotlin.properties.Delegates

/**
 * The agenda grid: a column per place side by side, each a list of session cards and empty spaces
 * (AgendaGridSessionAdapter); [bottomPadding] keeps the columns' last cards above a bottom banner.
 */
class AgendaGridColumnsAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onSessionClickListener: (AgendaSessionDomainModel) -> Unit,
    private val onSessionSelectionChangeListener: (AgendaSessionDomainModel, Boolean) -> Unit,
) : RecyclerView.Adapter<AgendaGridColumnsAdapter.ColumnViewHolder>() {

    /**
     * Keeps the nested adapter made in onCreateViewHolder, so binding only swaps its sessions
     * instead of building a new adapter.
     */
    class ColumnViewHolder(itemView: View, val sessionsAdapter: AgendaGridSessionAdapter) : RecyclerView.ViewHolder(itemView)

    /**
     * Every assignment, even of an equal list, triggers a full notifyDataSetChanged; items are not
     * diffed.
     */
    var columns: List<AgendaGridColumn> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    /**
     * Every column's nested list gets this as its bottom padding when bound, so a change has to
     * redraw all columns.
     */
    var bottomPadding: Int by Delegates.observable(0) { _, _, _ -> notifyDataSetChanged() }

    /** The list that shows the columns; each column view carries its index as its tag. */
    var columnsContainer: RecyclerView? = null
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Records the list this adapter was last attached to.
        columnsContainer = recyclerView
    }

    override fun getItemCount() = columns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_grid_column, parent, false)
        // One session adapter per created column view, reused for every column that view is later
        // bound to.
        val sessionsAdapter = AgendaGridSessionAdapter(eventColors, onSessionClickListener, onSessionSelectionChangeListener)
        view.findViewById<RecyclerView>(R.id.item_agenda_grid_column_recycler_view).apply {
            layoutManager = LinearLayoutManager(parent.context)
            adapter = sessionsAdapter
        }
        return ColumnViewHolder(view, sessionsAdapter)
    }

    override fun onBindViewHolder(holder: ColumnViewHolder, position: Int) {
        val column = columns[position]
        // Reset on every bind because a recycled column view can move to another index.
        holder.itemView.tag = position
        holder.itemView.findViewById<TextView>(R.id.item_agenda_grid_column_title_text_view).text = column.title
        holder.itemView.findViewById<RecyclerView>(R.id.item_agenda_grid_column_recycler_view).setPadding(0, 0, 0, bottomPadding)
        holder.sessionsAdapter.agendaSessions = column.items
    }
}
