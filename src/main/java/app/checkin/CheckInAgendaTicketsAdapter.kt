/*
 * Binds check-in agenda tickets to recycled list rows that show a ticket badge, group-tag chips, a
 * ticket name, a buyer line, a print-badge button and a check-in toggle. A full bind goes through
 * `bind`, which reads the current list item and sets every view and click listener on the row. The
 * payload overload runs that full bind first, then applies a list of partial updates (user tags,
 * check-in state, badge data) to the same holder. `hideBuyerDetails` is fixed for the adapter's
 * lifetime and takes priority over the buyer views on both paths.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.instytutwolnosci.R
import app.list.diff.ItemDiffCallback
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.item_user_with_checkbox.view.*

internal class CheckInAgendaTicketsAdapter(
    private val onCheckedChangeListener: ((CheckInAgendaTicketDomainModel, Boolean) -> Unit),
    private val printBadgeListener: ((CheckInAgendaTicketDomainModel) -> Unit),
    private val hideBuyerDetails: Boolean,
) : ListAdapter<CheckInAgendaTicketDomainModel, CheckInViewHolder>(DIFF_CALLBACK) {

    internal companion object {
        /**
         * One diff callback is shared by every adapter instance and handed to ListAdapter to
         * compare items between submitted lists.
         */
        private val DIFF_CALLBACK = ItemDiffCallback<CheckInAgendaTicketDomainModel>(1)
    }

    private fun bind(holder: CheckInViewHolder, position: Int) {
        getItem(position)?.let { item ->
            with(holder.itemView) {
                with(item) {
                    item_user_check_in_person_view.setCheckInEventTicketBadge(
                        badgeData,
                    )
                    // `ifEmpty { null }` folds an empty tag list into null, so a missing user,
                    // missing tags and zero tags all take the hide branch.
                    val groupTags = user?.userGroupTags?.ifEmpty { null }
                    if (groupTags != null) {
                        item_user_check_in_chip_group.show()
                        // Tags are cleared before adding, so a recycled row shows only this item's
                        // tags.
                        item_user_check_in_chip_group.clearTags()

                        item_user_check_in_chip_group.addTags(
                            groupTags,
                            null,
                            false,
                        )
                    } else {
                        item_user_check_in_chip_group.hide()
                        // Tags are cleared even when the group is hidden, so it holds nothing left
                        // over from the item this row showed before.
                        item_user_check_in_chip_group.clearTags()
                    }

                    item_user_check_in_ticket_name.text = ticketName
                    with(user) {
                        if (this != null) {
                            // The buyer line reads as "first last, email"; with no user, a
                            // localized unknown-buyer string is shown instead.
                            item_user_check_in_buyer_name.text =
                                "${firstName} ${lastName}, ${email}"
                        } else {
                            item_user_check_in_buyer_name.text =
                                context.getString(R.string.admin_ticket_buyer_unknown)
                        }
                    }

                    // The listener is rebuilt on every bind so that a click reports the item now
                    // bound to this recycled row.
                    item_check_in_user_print_badge_button.setOnClickListener(
                        CheckInTicketClickListener(
                            printBadgeListener,
                            item,
                            0,
                        ),
                    )

                    holder.setCheckedState(checkedIn)
                    // Here `this` is the ticket item, the innermost `with` receiver; the holder is
                    // passed along too.
                    item_user_check_in_state_icon_image_view.setOnClickListener(
                        ActionClickListener(
                            onCheckedChangeListener,
                            this,
                            holder,
                            0,
                        ),
                    )

                    // This runs last so it overrides the earlier `show()`: a ticket with tags and
                    // `hideBuyerDetails` true has its chip group shown and then hidden again.
                    if (hideBuyerDetails) {
                        item_user_check_in_chip_group.hide()
                        item_user_check_in_buyer_name.hide()
                        item_user_check_in_buyer.hide()
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CheckInViewHolder, position: Int) {
        bind(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CheckInViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_user_with_checkbox,
            parent,
            false,
        )
        return CheckInViewHolder(view)
    }

    // A partial-update bind: the full bind runs first, and then each update in the payload is
    // applied in order on top of it.
    override fun onBindViewHolder(
        holder: CheckInViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        bind(holder, position)

        if (payloads.isNotEmpty()) {
            // The first payload carries the list of partial updates to apply
            val payload = payloads.first() as List<CheckInAgendaTicketsUpdatePayload>
            with(holder) {
                with(itemView) {
                    for (updatePayload in payload) {
                        when (updatePayload) {
                            is UserState -> {
                                val groupTags = updatePayload.user?.userGroupTags?.ifEmpty { null }
                                // Unlike `bind`, `hideBuyerDetails` is part of the condition here,
                                // so a tag update can never reveal chips that must stay hidden.
                                if (groupTags != null && !hideBuyerDetails) {
                                    item_user_check_in_chip_group.show()
                                    item_user_check_in_chip_group.clearTags()

                                    item_user_check_in_chip_group.addTags(
                                        groupTags,
                                        null,
                                        false,
                                    )
                                } else {
                                    item_user_check_in_chip_group.hide()
                                    item_user_check_in_chip_group.clearTags()
                                }
                            }

                            is CheckInStatus -> {
                                // Only the checked state changes here; the click listeners set by
                                // the full bind stay attached.
                                setCheckedState(updatePayload.isCheckedIn)
                            }

                            is BadgeDataState -> {
                                item_user_check_in_person_view.setCheckInEventTicketBadge(
                                    updatePayload.badgeData,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            bind(holder, position)
        }
    }
}
