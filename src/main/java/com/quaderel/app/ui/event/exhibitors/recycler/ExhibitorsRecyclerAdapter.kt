/*
 * Shows exhibitors in two row kinds, chosen by each item's vip flag. Assigning itemList diffs the
 * old list against the new one on the calling thread and dispatches only the changes. The view
 * type picks the layout and holder, and onBindViewHolder hands the item, colours, call flag and
 * click callback to whichever holder came back.
 */
package com.quaderel.app.ui.event.exhibitors.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.instytutwolnosci.R
import r9.ExhibitorViewHolder
import r9.ExhibitorVipViewHolder
import kotlin.properties.Delegates

/**
 * The exhibitors of a component: a VIP row (with its shaped logo) for a VIP exhibitor, a regular
 * row for the others; a row opens its exhibitor. [isVideoCallActive] shows the video call button
 * of the exhibitors that have a call link.
 */
class ExhibitorsRecyclerAdapter(
    private val eventColors: EventColorsDomainModel?,
    private val isVideoCallActive: Boolean,
    private val onItemClickListener: (ExhibitorDomainModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Worked: old [A, B] and new [B, A, C], matched by id, dispatch a move and one insert instead
     * of a full redraw. The diff runs synchronously, so set this on the main thread.
     */
    var itemList: List<ExhibitorDomainModel> by Delegates.observable(emptyList()) { _, old, new ->
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].id == new[newPosition].id
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = itemList.size

    /**
     * Each view type maps to exactly one layout and holder class in onCreateViewHolder, so a
     * recycled holder always matches its item's vip flag.
     */
    override fun getItemViewType(position: Int) = if (itemList[position].vip) VIP else REGULAR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIP) {
            ExhibitorVipViewHolder(inflater.inflate(R.layout.item_exhibitor_vip, parent, false))
        } else {
            ExhibitorViewHolder(inflater.inflate(R.layout.item_exhibitor, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val exhibitor = itemList[position]
        when (holder) {
            is ExhibitorVipViewHolder -> holder.bind(exhibitor, eventColors, isVideoCallActive, onItemClickListener)
            is ExhibitorViewHolder -> holder.bind(exhibitor, eventColors, isVideoCallActive, onItemClickListener)
        }
    }

    companion object {
        /**
         * These only need to differ from each other.
         */
        private const val REGULAR = 0
        private const val VIP = 1
    }
}
