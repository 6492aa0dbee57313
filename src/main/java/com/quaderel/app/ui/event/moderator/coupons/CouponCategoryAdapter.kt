/*
 * Lists coupon categories in a ListAdapter that matches rows by category id. Each row shows the
 * category name and a line built from its description and its redeemed-by-exhibitor count. The
 * exhibitor moderator screen and the coupons screen both use it.
 */
package com.quaderel.app.ui.event.moderator.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.melrovio.model.EventCouponCategoryDomainModel
import com.quaderel.instytutwolnosci.R

/** The coupon categories an exhibitor redeems: name, description and how many exhibitors redeem it. */
class CouponCategoryAdapter : ListAdapter<EventCouponCategoryDomainModel, CouponCategoryAdapter.RowViewHolder>(
    object : DiffUtil.ItemCallback<EventCouponCategoryDomainModel>() {
        /**
         * Equal ids mean the same row, so a category whose fields change is updated in place and
         * not replaced.
         */
        override fun areItemsTheSame(old: EventCouponCategoryDomainModel, new: EventCouponCategoryDomainModel) = old.id == new.id
        /**
         * Compares with the model's equals; when it returns false, the row binds again.
         */
        override fun areContentsTheSame(old: EventCouponCategoryDomainModel, new: EventCouponCategoryDomainModel) = old == new
    }
) {
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView: TextView = view.findViewById(R.id.item_coupon_category_name_text_view)
        val descriptionTextView: TextView = view.findViewById(R.id.item_coupon_category_description_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_category, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val category = getItem(position)
        holder.nameTextView.text = category.name
        // The string resource's format arguments come in this order, description and then count;
        // changing one side means changing the other.
        holder.descriptionTextView.text = holder.itemView.context.getString(
            R.string.moderator_coupon_category_description, category.description, category.redeemedByExhibitorCount
        )
    }
}
