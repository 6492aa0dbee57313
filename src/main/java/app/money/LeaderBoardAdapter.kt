/*
 * Shows leaderboard entries as numbered rows. The ListAdapter diffs each submitted list, and each
 * bind passes the row's one-based place, the company name, the amount with two decimals and the
 * optional event colours to the view holder. The view holder then fills its three text views.
 */
package app.money

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.naszsklep.model.NaszSklepLeaderBoardEntryDomainModel
import com.quaderel.instytutwolnosci.R

/** A leaderboard row (item_leaderboard): its place, who and what it counts. */
class LeaderBoardRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val placeTextView: TextView = view.findViewById(R.id.item_leaderboard_place_text_view)
    val nameTextView: TextView = view.findViewById(R.id.item_leaderboard_name_text_view)
    val valueTextView: TextView = view.findViewById(R.id.item_leaderboard_value_text_view)

    /** Fills the row; the place shows in the event's main colour. */
    fun bind(place: Int, name: String, value: String, eventColors: EventColorsDomainModel?) {
        placeTextView.text = place.toString()
        // With null colours the place keeps whatever colour the layout or an earlier bind left,
        // since nothing resets it. Color.parseColor throws IllegalArgumentException on a colour
        // string it cannot parse.
        eventColors?.let { placeTextView.setTextColor(Color.parseColor(it.mainColor)) }
        nameTextView.text = name
        valueTextView.text = value
    }

    companion object {
        fun create(parent: ViewGroup) =
            LeaderBoardRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leaderboard, parent, false))
    }
}

/** The shop leaderboard's rows (NaszSklepFragment): the seller's company and the amount, highest first. */
class LeaderBoardAdapter(private val eventColors: EventColorsDomainModel?) :
    ListAdapter<NaszSklepLeaderBoardEntryDomainModel, LeaderBoardRowViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LeaderBoardRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: LeaderBoardRowViewHolder, position: Int) {
        val entry = getItem(position)
        // The first row shows 1. "%.2f" follows the default locale, so 1234.5 shows as 1234.50, or
        // 1234,50 in a comma-decimal locale.
        holder.bind(position + 1, entry.companyName, String.format("%.2f", entry.amount), eventColors)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NaszSklepLeaderBoardEntryDomainModel>() {
            // Identity comparison means a newly fetched list of equal but new objects is diffed as
            // removals and insertions, not as unchanged rows.
            override fun areItemsTheSame(old: NaszSklepLeaderBoardEntryDomainModel, new: NaszSklepLeaderBoardEntryDomainModel) = old === new
            override fun areContentsTheSame(old: NaszSklepLeaderBoardEntryDomainModel, new: NaszSklepLeaderBoardEntryDomainModel) = old == new
        }
    }
}
