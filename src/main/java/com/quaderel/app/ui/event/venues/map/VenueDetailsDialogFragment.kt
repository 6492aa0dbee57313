package com.quaderel.app.ui.event.venues.map

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.ui.onboarding.OnboardingLayoutListener
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.hide
import kotlinx.android.synthetic.main.dialog_venue_details.*

/**
 * A venue's details over the map: picture, name, address, description and its web page. Its card
 * fits its content, or scrolls when the content is taller (OnboardingLayoutListener variant 11).
 */
class VenueDetailsDialogFragment : DialogFragment() {

    val args: VenueDetailsDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_venue_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val venue = args.venue
        venue_details_name_text_view.text = venue.name
        venue_details_address_text_view.text = venue.address
        venue_details_description_text_view.text = venue.description
        val imageUrl = venue.image?.fileUrl
        if (imageUrl == null) venue_details_image_view.hide() else Picasso.get().load(imageUrl).into(venue_details_image_view)
        if (venue.website.isBlank()) {
            venue_details_website_text_view.hide()
        } else {
            venue_details_website_text_view.text = venue.website
            venue_details_website_text_view.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(venue.website)))
                } catch (e: ActivityNotFoundException) {
                    // no app opens the page
                }
            }
        }
        venue_details_close_button.setOnClickListener { dismiss() }
        venue_details_nested_scroll_view.viewTreeObserver.addOnGlobalLayoutListener(
            OnboardingLayoutListener(venue_details_nested_scroll_view, 11, this))
    }

    /** A view of this dialog's layout, as the shared layout listener looks them up. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
