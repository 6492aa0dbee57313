/*
 * Shows a fixed list of contact persons, one inflated row each. The name is formatted from first
 * and last name, with the position below it, and tapping a row hands that person to the callback.
 * Every row reports the same view type given at construction.
 */
package app.list.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R

/**
 * A partner's contact persons: name and position; a tapped person goes to [onPersonClick].
 * [viewType] is the rows' view type (0: the name-and-position row).
 */
class ContactPersonsAdapter(
    private val viewType: Int,
    private val persons: List<IPerson>,
    private val onPersonClick: (IPerson) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = persons.size

    override fun getItemViewType(position: Int) = viewType

    /**
     * The anonymous holder caches no views, so each bind looks the two text views up again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_exhibitor_contact_person, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val person = persons[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.item_exhibitor_contact_person_name_text_view).text =
            view.context.getString(R.string.help_desk_person_name, person.firstName, person.lastName)
        view.findViewById<TextView>(R.id.item_exhibitor_contact_person_position_text_view).text = person.position
        // The listener is replaced on every bind, so a recycled row reports its current person and
        // not the one it showed before.
        view.setOnClickListener { onPersonClick(person) }
    }
}
