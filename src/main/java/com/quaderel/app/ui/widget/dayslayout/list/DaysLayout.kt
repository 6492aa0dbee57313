/*
 * Keeps the event's days, the chosen day's id and the event colours in the view itself, and a
 * RecyclerView adapter reads them on every bind. setDays replaces the days and keeps the chosen
 * day only while it is still among them. setup supplies the colours and the listener. Either call
 * redraws every row. A tap stores the day's id, redraws, then hands the day to the listener. Until
 * setup is called no row is highlighted.
 */
package com.quaderel.app.ui.widget.dayslayout.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.SelectedDay
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import day.DayItem

/**
 * A horizontal list of event days; a tap chooses a day (shown in the event's colours) and hands
 * it to the listener given to [setup]. Until a tap the first day shows as chosen (the meeting view
 * models start on it).
 */
class DaysLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /** Whether the list was scrolled to its first day header once. */
    var hasScrolled = false

    private var eventColors: EventColorsDomainModel? = null
    private var listener: ((SelectedDay) -> Unit)? = null
    private var days: List<DayItem> = emptyList()
    /**
     * Id of the highlighted day. It is null when there are no days, and the colours go to the row
     * whose day carries this id.
     */
    private var selectedDayId: Int? = null
    private val adapter = DaysAdapter()

    init {
        View.inflate(context, R.layout.layout_days_list, this)
        findRecyclerView().apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@DaysLayout.adapter
        }
    }

    fun findRecyclerView(): RecyclerView = findViewById(R.id.days_layout_recycler_view)

    fun setup(eventColors: EventColorsDomainModel, listener: (SelectedDay) -> Unit) {
        this.eventColors = eventColors
        this.listener = listener
        // Rows bound before setup had no colours, so everything is rebound to pick them up.
        adapter.notifyDataSetChanged()
    }

    fun setDays(days: List<DayItem>) {
        this.days = days
        // Example: chosen id 7 and new days with ids 9 and 12, so 7 is gone and the choice falls
        // to 9. An empty list leaves null, and no row is highlighted.
        if (days.none { it.day.id == selectedDayId }) {
            selectedDayId = days.firstOrNull()?.day?.id
        }
        adapter.notifyDataSetChanged()
    }

    private inner class DaysAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_day, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val day = days[position].day
            val text = holder.itemView.findViewById<TextView>(R.id.item_day_text_view)
            text.text = day.date
            val colors = eventColors
            // Without colours even the chosen row stays plain, in dark grey. Color.parseColor
            // throws on a malformed colour string.
            if (colors != null && day.id == selectedDayId) {
                text.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colors.mainColor))
                text.setTextColor(Color.parseColor(colors.mainTextColor))
            } else {
                text.backgroundTintList = null
                text.setTextColor(colors?.let { Color.parseColor(it.mainColor) } ?: Color.DKGRAY)
            }
            holder.itemView.setOnClickListener {
                // The id is stored and all rows are redrawn before the listener runs, so the new
                // highlight is already in place when the listener sees the day.
                selectedDayId = day.id
                notifyDataSetChanged()
                listener?.invoke(day)
            }
        }
    }
}
