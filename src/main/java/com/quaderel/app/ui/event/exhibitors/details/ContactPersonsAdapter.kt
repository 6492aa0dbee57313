/*
 * Shows a fixed list of contact persons handed in at construction; there is no diffing and the
 * adapter offers no way to change the list. Each bind fills the name and position and hands a tap
 * to the listener.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R

/** An exhibitor's contact persons: name and position, the name in the event's colour; a person opens their card. */
class ContactPersonsAdapter(
    private val persons: List<IPerson>,
    private val listener: ExhibitorDetailsListener,
    private val eventColors: EventColorsDomainModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = persons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_exhibitor_contact_person, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val person = persons[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.item_exhibitor_contact_person_name_text_view).apply {
            // The name is formatted through a string resource with first and last name as its two
            // arguments; parseColor throws for an unreadable colour.
            text = context.getString(R.string.help_desk_person_name, person.firstName, person.lastName)
            setTextColor(Color.parseColor(eventColors.mainColor))
        }
        view.findViewById<TextView>(R.id.item_exhibitor_contact_person_position_text_view).text = person.position
        // The listener gets the person, whose card it opens.
        view.setOnClickListener { listener.onContactPersonClick(person) }
    }
}
