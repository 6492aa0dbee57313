/*
 * Turns each bottom-banner Resource into view changes on a GeneralScheduleFragment, standing in
 * for the fragment's onBottomBannerUpdate. When the resource carries banner data, the banner
 * container is shown and a BottomBannerLayoutListener is attached to the bottom image, so the rest
 * of the work waits for a layout pass. Otherwise the container is hidden, and the sessions list,
 * the grid indicators list and the grid columns adapter lose their bottom padding. Every view is
 * looked up through the fragment's findCachedViewById, so the fragment's views must exist when
 * this runs.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bannermodel.BannerDomainModel
import com.quaderel.instytutwolnosci.R
import kotlin.jvm.internal.FunctionReferenceImpl
import resource.Resource
import schedule.BottomBannerLayoutListener
import extensions.hide
import extensions.show

internal class BottomBannerReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onBottomBannerUpdate",
        "onBottomBannerUpdate(Lresource/Resource;)V",
        0
    ),
    (Resource<BannerDomainModel>?) -> Any? {

    override fun invoke(optional: Resource<BannerDomainModel>?) {
        val receiver = this.receiver as GeneralScheduleFragment
        // A null Resource and a Resource whose data is null both count as no banner and take the
        // else branch.
        val banner = optional?.data
        if (banner != null) {
            val container = receiver.findCachedViewById(R.id.general_schedule_bottom_banner_container) as ConstraintLayout
            container.show()
            val sessionsRecyclerView = receiver.findCachedViewById(R.id.general_schedule_sessions_recycler_view) as RecyclerView
            val gridIndicatorsRecyclerView =
                receiver.findCachedViewById(R.id.general_schedule_grid_indicators_recycler_view) as RecyclerView
            val bannerContainer = receiver.findCachedViewById(R.id.general_schedule_bottom_banner_container) as ConstraintLayout
            val bottomImageView = receiver.findCachedViewById(R.id.general_schedule_bottom_image_view) as ImageView
            // Lays out the lists around the banner once the image has been measured.
            bottomImageView.viewTreeObserver.addOnGlobalLayoutListener(
                BottomBannerLayoutListener(
                    bottomImageView,
                    banner,
                    sessionsRecyclerView,
                    bannerContainer,
                    receiver,
                    gridIndicatorsRecyclerView
                )
            )
        } else {
            val container = receiver.findCachedViewById(R.id.general_schedule_bottom_banner_container) as ConstraintLayout
            container.hide()
            (receiver.findCachedViewById(R.id.general_schedule_sessions_recycler_view) as RecyclerView).setPadding(0, 0, 0, 0)
            // The adapter's bottom padding is reset along with the two view paddings, so the grid
            // content also stops leaving room for a banner that is gone.
            receiver._agendaGridColumnsAdapter.bottomPadding = 0
            (receiver.findCachedViewById(R.id.general_schedule_grid_indicators_recycler_view) as RecyclerView)
                .setPadding(0, 0, 0, 0)
        }
    }
}
