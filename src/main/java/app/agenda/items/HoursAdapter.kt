package app.agenda.items

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.instytutwolnosci.R

/**
 * The hours picker of the general schedule's list: one row per hour the day's sessions start at
 * (the badge one, the hour going on now, in bold); a tap gives the hour to [onHourClick].
 */
class HoursAdapter(private val onHourClick: (agendagrid.Indicator) -> Unit) :
    ListAdapter<IndicatorItem, AgendaHourViewHolder>(object : DiffUtil.ItemCallback<IndicatorItem>() {
        override fun areItemsTheSame(oldItem: IndicatorItem, newItem: IndicatorItem) = oldItem.indicator.time == newItem.indicator.time
        override fun areContentsTheSame(oldItem: IndicatorItem, newItem: IndicatorItem) =
            oldItem.javaClass == newItem.javaClass && oldItem.indicator.isNextDay == newItem.indicator.isNextDay
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AgendaHourViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hour, parent, false))

    override fun onBindViewHolder(holder: AgendaHourViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.indicator, onHourClick)
        holder.itemView.findViewById<TextView>(R.id.item_hour_text_view)
            .setTypeface(null, if (item is BadgeIndicatorItem) Typeface.BOLD else Typeface.NORMAL)
    }
}
