/*
 * Inflates the booking on-boarding popup, puts the argument component's title in it and dismisses
 * it from its OK button. Fitting the layout is left to a global layout listener on the scroll
 * view.
 */
package com.quaderel.app.ui.event.booking.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import app.event.booking.BookingFragmentArgs
import app.ui.onboarding.OnboardingLayoutListener
import com.quaderel.instytutwolnosci.R

/**
 * The booking component's on-boarding popup: what booking is, closed with its button. Its layout
 * is fitted to the content by OnboardingLayoutListener variant 1.
 */
class BookingOnBoardingDialogFragment : DialogFragment() {

    val args: BookingFragmentArgs by lazy { BookingFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Searches the current view on every call without caching, and gives null before the view
     * exists or after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_booking_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.booking_onboarding_title_text_view).text = args.component.title
        view.findViewById<View>(R.id.booking_onboarding_ok_button).setOnClickListener { dismiss() }
        val scrollView = view.findViewById<NestedScrollView>(R.id.booking_nested_scroll_view)
        // The listener receives this dialog along with the scroll view and the variant number.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(OnboardingLayoutListener(scrollView, 1, this))
    }
}
