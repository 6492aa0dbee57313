package attendees

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R

/**
 * People of an attendees list: with a click listener, a row per person (PersonView) that opens
 * them; without one, just their avatars (a session's first attendees). [isPartner] shows the
 * people's tags; [onActionClickListener] is the row's own action, when the list has one.
 */
class AttendeesAdapter @JvmOverloads constructor(
    private val onAttendeeClickListener: ((IPerson) -> Unit)? = null,
    private val isPartner: Boolean = false,
    private val onActionClickListener: ((IPerson) -> Unit)? = null,
) : ListAdapter<IPerson, AttendeesAdapter.AttendeeViewHolder>(object : DiffUtil.ItemCallback<IPerson>() {
    override fun areItemsTheSame(oldItem: IPerson, newItem: IPerson) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: IPerson, newItem: IPerson) = oldItem == newItem
}) {

    class AttendeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeViewHolder {
        val layout = if (onAttendeeClickListener == null) R.layout.item_attendee_avatar else R.layout.item_attendee
        return AttendeeViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: AttendeeViewHolder, position: Int) {
        val person = getItem(position)
        val row = holder.itemView
        if (row is PersonView) {
            row.bindPerson(person, false, isPartner)
            row.setOnClickListener { onAttendeeClickListener?.invoke(person) }
            row.setOnLongClickListener { onActionClickListener?.invoke(person); onActionClickListener != null }
        } else {
            (row as AvatarView).setPersonAvatar(person)
        }
    }
}
