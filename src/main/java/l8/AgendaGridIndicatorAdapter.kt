/*
 * Binds a list of agenda grid time indicators into rows, each showing a time label, an optional
 * next-day label and a dashed line stroked in the event's main colour. Assigning indicators
 * replaces the whole list and rebinds every row through notifyDataSetChanged. Rows are inflated
 * from item_agenda_grid_indicator and bound by position.
 */
package l8

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import extensions.dp
import extensions.hide
import extensions.show
import agendagrid.Indicator as AgendaGridIndicator
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import kotlin.properties.Delegates

class AgendaGridIndicatorAdapter(private val eventColors: EventColorsDomainModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any assignment redraws every row, even when the new list equals the old one, because nothing
     * compares the items.
     */
    var indicators: List<AgendaGridIndicator> by Delegates.observable(
        emptyList()
    ) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount() = indicators.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as AgendaGridIndicatorViewHolder) {
            val indicator = indicators[position]

            with(itemView) {
                findViewById<TextView>(R.id.item_agenda_grid_indicator_text).text = indicator.time

                // Rows are recycled, so the next-day label is set in both branches; otherwise a
                // reused row could keep the label of an earlier indicator.
                if (indicator.isNextDay) {
                    findViewById<TextView>(R.id.item_agenda_grid_indicator_next_day).show()
                } else {
                    findViewById<TextView>(R.id.item_agenda_grid_indicator_next_day).hide()
                }

                val line = findViewById<View>(R.id.item_agenda_grid_indicator_dotted_line)
                // The dotted line's background must be a GradientDrawable, or the cast below
                // throws. setStroke gets a width of dp(1), dashes of dp(2) and gaps of dp(2).
                val background: Drawable = line.background
                (background as GradientDrawable).setStroke(
                    dp(1),
                    ColorStateList.valueOf(Color.parseColor(eventColors.mainColor)),
                    dp(2).toFloat(),
                    dp(2).toFloat()
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AgendaGridIndicatorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_grid_indicator, parent, false)
        )
    }
}
