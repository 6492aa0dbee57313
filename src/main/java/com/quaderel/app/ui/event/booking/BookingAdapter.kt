/*
 * Feeds reservations to a RecyclerView through ListAdapter, which diffs each new list on
 * DIFF_CALLBACK to decide which rows change. Each row is a BookingViewHolder bound with the
 * adapter's event colours, time zone and cancel callback.
 */
package com.quaderel.app.ui.event.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.booking.BookingViewHolder
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import reservation.BookingReservationItem

/** The rows of a booking tab; the cancel button of a row hands its reservation to [onCancel]. */
class BookingAdapter(
    private val eventColors: EventColorsDomainModel,
    private val eventTimezone: String,
    private val onCancel: (BookingReservationItem) -> Unit
) : ListAdapter<BookingReservationItem, BookingViewHolder>(DIFF_CALLBACK) {

    /**
     * Inflates without attaching to the parent; RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BookingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_booking, parent, false))

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) =
        holder.bind(getItem(position), onCancel, eventColors, eventTimezone)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BookingReservationItem>() {
            // Rows count as the same item when their reservation ids match, so an edited
            // reservation is redrawn in place instead of removed and inserted.
            override fun areItemsTheSame(oldItem: BookingReservationItem, newItem: BookingReservationItem) =
                oldItem.reservation.id == newItem.reservation.id
            // Compares the items with equals; when it is false, the row is bound again.
            override fun areContentsTheSame(oldItem: BookingReservationItem, newItem: BookingReservationItem) = oldItem == newItem
        }
    }
}
