/*
 * Shows a list of time slot rows, each with its start time in the event's time zone and the
 * device's 12- or 24-hour setting. The selected row is filled with the event's main colour and the
 * others show main-colour text. Rows come from the submitted TimeSlotItem list, which DiffUtil
 * compares by time slot. A tap reports the row's TimeSlot.
 */
package slots

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.time.AgendaDateFormatter
import android.text.format.DateFormat
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import matching.TimeSlot

/**
 * The meeting screen's times: each row shows its start time in the event's time zone, the chosen
 * one in the event's colours; a tap hands its time slot to [timeSlotSelectedListener].
 */
class TimeSlotsAdapter(
    private val eventColors: EventColorsDomainModel,
    private val eventTimezone: String,
    private val timeSlotSelectedListener: (TimeSlot) -> Unit
) : ListAdapter<TimeSlotItem, TimeSlotsAdapter.TimeSlotViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TimeSlotViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_time_slot, parent, false)
    )

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        val item = getItem(position)
        val text = holder.itemView.findViewById<TextView>(R.id.item_time_slot_text_view)
        // The device's clock setting picks 12- or 24-hour text, while the event's time zone, not
        // the device's, sets the hour shown.
        text.text = AgendaDateFormatter.formatTime(
            item.timeSlot.startTime, DateFormat.is24HourFormat(holder.itemView.context), eventTimezone
        )
        val mainColor = Color.parseColor(eventColors.mainColor)
        if (item.isSelected) {
            text.backgroundTintList = ColorStateList.valueOf(mainColor)
            text.setTextColor(Color.parseColor(eventColors.mainTextColor))
        } else {
            // A recycled row may have been selected before, so the tint is cleared explicitly
            // here.
            text.backgroundTintList = null
            text.setTextColor(mainColor)
        }
        holder.itemView.setOnClickListener { timeSlotSelectedListener(item.timeSlot) }
    }

    class TimeSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimeSlotItem>() {
            // Rows match by time slot alone, so a change in isSelected counts as changed content
            // of the same row, and that row is rebound in place.
            override fun areItemsTheSame(oldItem: TimeSlotItem, newItem: TimeSlotItem) =
                oldItem.timeSlot == newItem.timeSlot
            override fun areContentsTheSame(oldItem: TimeSlotItem, newItem: TimeSlotItem) = oldItem == newItem
        }
    }
}
