/*
 * Shows the order passed in its arguments so the user can confirm it, then sends it through
 * TaxiOrderSummaryViewModel. onAttach injects the factory before onViewCreated first builds the
 * view model lazily. The view then shows the start address and the destination name and asks the
 * view model for the stored user. That user's phone goes into the phone field only while the field
 * is still empty. The submit button reaches submitOrder, which passes the typed text to the view
 * model. The result comes back as a snackbar and a return to the taxi screen, or as an error on
 * the phone field.
 */
package com.quaderel.app.ui.event.taxi.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ClickDispatcher
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.fragment_taxi_order_summary.*
import livedata.observe
import loading.LoadingObserver
import taxi.TaxiOrderParams
import taxisummarystate.TaxiInvalidPhoneState
import taxisummarystate.TaxiOrderPlaced
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The taxi order to confirm (argument "order", a TaxiOrderParams): where from, where to and the
 * phone number the driver calls (the user's stored one to start with); placing it goes back to
 * the orders.
 */
class TaxiOrderSummaryFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use; the cast throws if the "order" argument is missing or is not a
     * TaxiOrderParams.
     */
    private val order by lazy { requireArguments().getSerializable(ORDER) as TaxiOrderParams }

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(TaxiOrderSummaryViewModel::class.java) }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that viewModelFactory is set before anything
        // reads viewModel.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_taxi_order_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        taxi_summary_start_text_view.text = getString(R.string.taxi_order_start_point, order.startPointAddress)
        // The destination name comes in an argument of its own; without it the text is empty.
        taxi_summary_destination_text_view.text = requireArguments().getString(DESTINATION_NAME).orEmpty()
        taxi_summary_submit_button.setOnClickListener(ClickDispatcher(this, 0))
        // The empty check stops the user's number from replacing text the user already typed, or
        // text restored after recreation, when the user loads later.
        observe(viewModel.phoneNumberLiveData, viewLifecycleOwner) { phone ->
            if (taxi_summary_phone_edit_text.text.isNullOrEmpty()) taxi_summary_phone_edit_text.setText(phone.orEmpty())
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            when (state) {
                TaxiOrderPlaced -> {
                    showFragmentSnackbar(getString(R.string.taxi_order_placed), R.color.snackbar_green_background_color)
                    // Pops every entry above taxiFragment and keeps taxiFragment on top (inclusive
                    // is false), so both the summary and the order screen go.
                    findNavController().popBackStack(R.id.taxiFragment, false)
                }
                TaxiInvalidPhoneState -> taxi_summary_phone_edit_text.error = getString(R.string.taxi_invalid_phone)
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Runs on each view creation; the empty check above keeps any typed number.
        viewModel.loadCurrentUser()
    }

    /** Places the order with the phone number typed (its button, through ClickDispatcher 0). */
    fun submitOrder() {
        // The raw field text is passed on; the view model trims it before it checks and sends it.
        viewModel.submitOrder(order, taxi_summary_phone_edit_text.text.toString())
    }

    companion object {
        const val ORDER = "order"
        const val DESTINATION_NAME = "destination_name"
    }
}
