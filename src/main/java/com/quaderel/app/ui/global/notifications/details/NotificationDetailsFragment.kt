/*
 * Shows one notification taken from the navigation arguments: it fills an icon, title, subtitle
 * and formatted creation time, then styles and wires a button that opens the notification's link.
 * Injection in onAttach provides the factory that the lazily built, activity-scoped MainViewModel
 * needs, and that view model is first read in onViewCreated to get the button colours.
 */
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
import androidx.core.content.ContextCompat
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.time.AgendaDateFormatter
import app.ui.onboarding.PhotoLoadCallback
import app.util.injectFragment
import links.LinkOpener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notification_details.*
import app.notifications.NotificationDetailsFragmentArgs
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show

internal class NotificationDetailsFragment : Fragment() {

    val navArgs: NotificationDetailsFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the host activity, so this is the same instance other fragments of that activity
     * get. activity!! throws if this is read while the fragment is detached, but onViewCreated
     * runs while it is attached.
     */
    private val mainViewModel: MainViewModel by lazy { ViewModelProviders.of(activity!!, viewModelFactory).get(
        MainViewModel::class.java)}

    /** The notification shown (the click handler's reading of the arguments). */
    fun args(): NotificationDetailsFragmentArgs = navArgs

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so viewModelFactory is set before anything can read
        // mainViewModel.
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

        // Clips the drawn image to the view's outline, so the icon follows the view's background
        // shape.
        notification_details_image_view.clipToOutline = true
        val imageUrl = navArgs.notification.iconUrl
        if (imageUrl != null) {
            val imageView = notification_details_image_view
            // NetworkPolicy.OFFLINE makes Picasso load only from its cache and never from the
            // network, and noFade shows the image without a fade-in.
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
            // Without an icon URL, the bundled notification icon is shown instead.
            notification_details_image_view.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_notification)
            )
        }
        notification_details_description_text_view.text = navArgs.notification.subtitle
        notification_details_title_text_view.text = navArgs.notification.title

        // Passes the user's 12- or 24-hour setting so the time matches the device's clock style.
        val formatter = AgendaDateFormatter.formatNotification(
            navArgs.notification.createdAt,
            DateFormat.is24HourFormat(context)
        )
        notification_details_time_text_view.text = formatter

        // With no event colours, the button keeps its layout styling. Color.parseColor throws
        // IllegalArgumentException if either string is not a valid colour.
        mainViewModel.eventColors?.run {
            val bgColor = Color.parseColor(mainColor)
            val textColor = Color.parseColor(mainTextColor)
            notification_details_navigate_button.backgroundTintList = ColorStateList.valueOf(bgColor)
            notification_details_navigate_button.setTextColor(textColor)
        }

        // A null or empty link hides the button. Any other value shows the button and opens that
        // link on click.
        if (navArgs.notification.link.isNullOrEmpty()) {
            notification_details_navigate_button.hide()
        } else {
            // Trimmed once here, so every click opens the same string without surrounding
            // whitespace.
            val link = navArgs.notification.link.trim()
            notification_details_navigate_button.show()
            notification_details_navigate_button.setOnClickListener {
                LinkOpener.openLink(requireContext(), link)
            }
        }

    }

}
