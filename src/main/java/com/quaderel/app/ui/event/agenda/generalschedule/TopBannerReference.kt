/*
 * Shows or hides the schedule's top banner image for each banner Resource, standing in for the
 * fragment's onTopBannerUpdate. With banner data, it logs an analytics event carrying the banner
 * id and makes the image clickable through a BannerClickListener. It then shows the image and
 * registers a TopBannerLayoutListener, given the app bar layout, for the image's next layout pass.
 * With no data the image is only hidden, and no event is logged.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import analytics.AnalyticsExtensions.firebaseAnalytics
import android.os.Bundle
import android.widget.ImageView
import bannermodel.BannerDomainModel
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.material.appbar.AppBarLayout
import com.quaderel.instytutwolnosci.R
import kotlin.jvm.internal.FunctionReferenceImpl
import resource.Resource
import schedule.BannerClickListener
import schedule.TopBannerLayoutListener
import extensions.hide
import extensions.show

internal class TopBannerReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onTopBannerUpdate",
        "onTopBannerUpdate(Lresource/Resource;)V",
        0
    ),
    (Resource<BannerDomainModel>?) -> Any? {

    override fun invoke(optional: Resource<BannerDomainModel>?) {
        val receiver = this.receiver as GeneralScheduleFragment
        // A null Resource and a Resource with null data both take the hide branch.
        val banner = optional?.data
        if (banner != null) {
            // Logs the banner display to analytics.
            val event = h3_2("show_popup_banner", 25)
            (event.d as Bundle).putInt("banner_id", banner.id)
            val analytics = firebaseAnalytics
            // An event is logged on every emission that carries data, so repeated emissions of the
            // same banner log repeated events.
            analytics.logEvent(event.c as String, event.d as Bundle)
            (receiver.findCachedViewById(R.id.general_schedule_top_banner_image_view) as ImageView)
                .setOnClickListener(BannerClickListener(banner, 2))
            val imageView = receiver.findCachedViewById(R.id.general_schedule_top_banner_image_view) as ImageView
            imageView.show()
            val appBarLayout = receiver.findCachedViewById(R.id.general_schedule_app_bar_layout) as AppBarLayout
            val bannerView = receiver.findCachedViewById(R.id.general_schedule_top_banner_image_view) as ImageView
            bannerView.viewTreeObserver.addOnGlobalLayoutListener(
                TopBannerLayoutListener(bannerView, banner, receiver, appBarLayout, 0)
            )
        } else {
            val imageView = receiver.findCachedViewById(R.id.general_schedule_top_banner_image_view) as ImageView
            imageView.hide()
        }
    }
}
