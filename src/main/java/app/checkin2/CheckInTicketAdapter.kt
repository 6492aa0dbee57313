/*
 * Binds check-in ticket rows in a RecyclerView list. A full bind fills the person badge, group
 * tags, ticket name and buyer line, and wires the print and check-state buttons to the constructor
 * callbacks. The payload bind always runs the full bind first, then applies the listed updates
 * (check state, user tags, badge data) on top. When hideDetails is true, the tag group and buyer
 * lines are hidden on every bind.
 */
package app.checkin2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import extensions.hide
import extensions.show
import app.list.diff.ItemDiffCallback
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import com.quaderel.instytutwolnosci.R

class CheckInTicketAdapter(
    val onCheckedChangeListener: (CheckInEventTicketDomainModel, Boolean) -> Unit,
    val printBadgeListener: (CheckInEventTicketDomainModel) -> Unit,
    val hideDetails: Boolean
) : ListAdapter<CheckInEventTicketDomainModel, CheckInUserViewHolder>(
    diffCallback
) {

    override fun onBindViewHolder(
        holder: CheckInUserViewHolder,
        position: Int
    ) {
        // getItem may return null for a position with no loaded item, and such a row is left as it
        // is.
        val item = getItem(position) ?: return

        val onCheckedChange = onCheckedChangeListener
        val printBadge = printBadgeListener

        with(holder.itemView) {
            findViewById<PersonView>(R.id.item_user_check_in_person_view)
                .setCheckInEventTicketBadge(item.badgeData)

            // An empty tag list is handled like a missing one, so the group is hidden rather than
            // shown empty.
            val groupTags = item.user?.userGroupTags?.takeIf { it.isNotEmpty() }

            if (groupTags != null) {
                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).show()
                // Rows are recycled, so the old tags are cleared before adding new ones; otherwise
                // tags from a previous ticket would stay.
                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).clearTags()
                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).addTags(groupTags, null, false)
            }
            else {
                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).hide()
                // Clearing a hidden group keeps stale tags from reappearing if a later bind shows
                // it again.
                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).clearTags()
            }

            findViewById<TextView>(R.id.item_user_check_in_ticket_name).text = item.eventTicketName
            item.user?.let {
                // The text has the form "first last, email"; without a user, the string for an
                // unknown buyer is shown instead.
                findViewById<TextView>(R.id.item_user_check_in_buyer_name).text = "${it.firstName} ${it.lastName}, ${it.email}"
            } ?: run {
                findViewById<TextView>(R.id.item_user_check_in_buyer_name).text = context.getString(R.string.admin_ticket_buyer_unknown)
            }

            findViewById<MaterialButton>(R.id.item_check_in_user_print_badge_button).setOnClickListener {
                printBadge(item)
            }

            val stateIcon = findViewById<MaterialButton>(R.id.item_user_check_in_state_icon_image_view)
            holder.setCheckedState(item.checkedIn)
            // The click sends the inverse of the checkedIn value captured at this bind, so a
            // checked-in item reports false; the value changes only when the row is bound again.
            stateIcon.setOnClickListener {
                onCheckedChange(item, !item.checkedIn)
            }

            // This runs after the tag and buyer setup, so it overrides any show() call above.
            if (hideDetails) {
                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).hide()
                findViewById<TextView>(R.id.item_user_check_in_buyer_name).hide()
                findViewById<TextView>(R.id.item_user_check_in_buyer).hide()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckInUserViewHolder =
        CheckInUserViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_with_checkbox, parent, false)
        )

    /**
     * Payload bind: the full bind runs first, and then the first payload is read as a list of
     * partial updates.
     */
    override fun onBindViewHolder(holder: CheckInUserViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
        if (payloads.isNotEmpty()) {
            val itemList = payloads[0] as List<CheckInEventTicketsUpdatePayload>

            with(holder.itemView) {
                for (item in itemList) {
                    when (item) {
                        is CheckInStatusItem -> holder.setCheckedState(item.isCheckedIn)
                        is UserItem -> {
                            val groupTags = item.user?.userGroupTags?.takeIf { it.isNotEmpty() }

                            // The tag group stays hidden under hideDetails here, the same as it
                            // ends up after a full bind.
                            if (groupTags != null && !hideDetails) {
                                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).show()
                                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).clearTags()
                                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).addTags(groupTags, null, false)
                            }
                            else {
                                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).hide()
                                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).clearTags()
                            }
                        }
                        is BadgeDataItem -> {
                            findViewById<PersonView>(R.id.item_user_check_in_person_view)
                                .setCheckInEventTicketBadge(item.badgeData)
                        }
                    }
                }
            }

        }
        else {
            onBindViewHolder(holder, position)
        }
    }

    companion object {

        /**
         * A single diff callback instance is shared by all adapters through the companion object.
         */
        val diffCallback = ItemDiffCallback<CheckInEventTicketDomainModel>(2)

    }

}
