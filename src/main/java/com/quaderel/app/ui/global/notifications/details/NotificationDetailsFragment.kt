package com.quaderel.app.ui.global.notifications.details

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsExtensions.logViewTag
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import app.util.AppUtils
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.time.AgendaDateFormatter
import drawables.DrawableLoader
import app.ui.onboarding.PhotoLoadCallback
import injection.injectFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notification_details.*
import navargs.NotificationDetailsFragmentArgs
import strings.StringUtils
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show

/**
 * Shows one notification taken from the navigation arguments. The image, texts, time and link
 * button are all filled in onViewCreated.
 */
internal class NotificationDetailsFragment : Fragment() {

    val navArgs: NotificationDetailsFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This is scoped to the activity, so it shares MainViewModel with the activity's other
     * fragments. It is lazy because viewModelFactory exists only after injection in onAttach.
     * activity!! throws if this is first read while detached.
     */
    private val mainViewModel: MainViewModel by lazy { ViewModelProviders.of(activity!!, viewModelFactory).get(
        MainViewModel::class.java)}

    override fun onAttach(context: Context) {
        // Injection runs before anything can read mainViewModel, which needs viewModelFactory.
        injectFragment(this)
        logViewTag(ViewTag.NotificationDetailViewTag)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clips the loaded image to the view's outline shape.
        notification_details_image_view.clipToOutline = true
        val imageUrl = navArgs.notification.extraData?.avatar?.normal
        if (imageUrl != null) {
            val imageView = notification_details_image_view
            // NetworkPolicy.OFFLINE makes Picasso skip the network and serve the image only from
            // cache.
            Picasso.get()
                .load(imageUrl)
                .noFade()
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(
                    imageView,
                    PhotoLoadCallback(
                        7, imageView, imageUrl
                    )
                )
        } else {
            // Falls back to the generic notification icon when there is no avatar URL.
            notification_details_image_view.setImageDrawable(
                DrawableLoader.getDrawable(requireContext(), R.drawable.icon_notification)
            )
        }
        notification_details_description_text_view.text = navArgs.notification.description
        notification_details_title_text_view.text = navArgs.notification.title

        // The time format follows the device's 12/24-hour clock setting.
        val formatter = AgendaDateFormatter.formatNotification(
            navArgs.notification.date,
            DateFormat.is24HourFormat(context)
        )
        notification_details_time_text_view.text = formatter

        // When eventColors is null, the button keeps its layout colours. Color.parseColor throws
        // IllegalArgumentException on an unparsable colour string.
        mainViewModel.eventColors?.run {
            val bgColor = Color.parseColor(primaryColor)
            val textColor = Color.parseColor(textOnPrimaryColor)
            notification_details_navigate_button.backgroundTintList = ColorStateList.valueOf(bgColor)
            notification_details_navigate_button.setTextColor(textColor)
        }

        if (!StringUtils.isNullOrEmpty(navArgs.notification.link)) {
            notification_details_navigate_button.hide()
        } else {
            val link = StringUtils.normalize(navArgs.notification.link)
            notification_details_navigate_button.show()
            notification_details_navigate_button.setOnClickListener {
                AppUtils.openLinkExternal(requireContext(), link)
            }
        }

    }

}
