/*
 * Shows people in a RecyclerView. Submitted lists are diffed by person id and by equality. Each
 * bound row passes taps on its person view to onPersonClick. Its info button passes taps to
 * onInfoClick and is shown only when showInfoButton is set.
 */
package personlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R

/**
 * The business-matching person list: a tap on a row hands its person to [onPersonClick]; with
 * [showInfoButton] each row has an info button handing the person to [onInfoClick].
 */
class BusinessMatchingPersonAdapter(
    private val onPersonClick: (IPerson) -> Unit,
    private val showInfoButton: Boolean,
    private val onInfoClick: (IPerson) -> Unit
) : ListAdapter<IPerson, BusinessMatchingPersonAdapter.PersonViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PersonViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_business_matching_person, parent, false)
    )

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // Listeners are set again on every bind, so each click closure holds the person now at
        // this position rather than one left over on a recycled row.
        val person = getItem(position)
        holder.itemView.findViewById<PersonView>(R.id.item_bm_person_view).apply {
            bindPerson(person, false, false)
            setOnViewClickListener { onPersonClick(person) }
        }
        holder.itemView.findViewById<View>(R.id.item_bm_person_info_button).apply {
            // GONE rather than INVISIBLE, so a hidden button takes no room in the row.
            visibility = if (showInfoButton) View.VISIBLE else View.GONE
            setOnClickListener { onInfoClick(person) }
        }
    }

    class PersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IPerson>() {
            // With the same id but a changed field, DiffUtil counts both as one item with new
            // contents and rebinds that row in place instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: IPerson, newItem: IPerson) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: IPerson, newItem: IPerson) = oldItem == newItem
        }
    }
}
