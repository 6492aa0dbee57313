/*
 * Shows one moderated exhibitor: a sold-out switch, the coupon categories it redeems, a button
 * that scans a coupon with the QR reader, and a button that opens the full coupons screen.
 * onCreate hands the ids and sold-out flag to the view model. onViewCreated binds the switch and
 * list and starts a coupon load. The switch follows soldOutLiveData, and a refused change is
 * posted back there. The companion's keys are shared with ModeratorCouponsFragment.
 */
package com.quaderel.app.ui.event.moderator.exhibitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.moderator.coupons.CouponCategoryAdapter
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.fragment_exhibitor_moderator.*
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * A moderated exhibitor: marked sold out or not, the coupon categories it redeems, and a
 * coupon scan for it (the QR reader, request code 24426). Arguments: see [arguments].
 */
class ExhibitorModeratorFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so viewModelFactory is injected in onAttach before first use.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(ExhibitorModeratorViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Set in onCreate, so the stored coupons are observed and the sold-out value is set before
        // the view binds. A null sold-out flag stays null.
        viewModel.setExhibitorModeratorParameters(args.getInt(EVENT_ID), args.getInt(EXHIBITOR_ID), args.getSerializable(SOLD_OUT) as Boolean?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_exhibitor_moderator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing name gives an empty title.
        setMainToolbarTitle(requireArguments().getString(EXHIBITOR_NAME).orEmpty())
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        val adapter = CouponCategoryAdapter()
        exhibitor_moderator_coupons_recycler_view.adapter = adapter
        // The listener is removed while isChecked is set, so a change made from code (such as
        // putting the switch back after a refusal) does not call setSoldOut and send another
        // request. Null shows as unchecked.
        observe(viewModel.soldOutLiveData, viewLifecycleOwner) { soldOut ->
            exhibitor_moderator_sold_out_switch.setOnCheckedChangeListener(null)
            exhibitor_moderator_sold_out_switch.isChecked = soldOut == true
            exhibitor_moderator_sold_out_switch.setOnCheckedChangeListener { _, checked -> viewModel.setSoldOut(checked) }
        }
        // The rows come from the stored coupons observed since onCreate; loadCoupons only fills
        // storage.
        observe(viewModel.couponsLiveData, viewLifecycleOwner) { adapter.submitList(it) }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        exhibitor_moderator_scan_coupon_button.setOnClickListener {
            // COUPON_REQUEST_CODE goes to the reader both as an extra and as the request code of
            // the result. The exhibitor id goes along as an extra.
            startActivityForResult(
                Intent(requireContext(), QrReaderActivity::class.java)
                    .putExtra("extra_qr_request_code", COUPON_REQUEST_CODE)
                    .putExtra("extra_coupon_exhibitor_id", requireArguments().getInt(EXHIBITOR_ID)),
                COUPON_REQUEST_CODE
            )
        }
        exhibitor_moderator_coupons_button.setOnClickListener {
            // Passes this screen's arguments on unchanged, so the coupons screen finds "event_id"
            // and "exhibitor_id" under the same keys.
            navigateFromFragment(ComponentDirections(R.id.action_exhibitorModeratorFragment_to_moderatorCouponsFragment, requireArguments()))
        }
        // Runs every time the view is created.
        viewModel.loadCoupons()
    }

    companion object {
        /**
         * These keys are also read by ModeratorCouponsFragment, so renaming one affects both
         * screens.
         */
        const val EVENT_ID = "event_id"
        const val EXHIBITOR_ID = "exhibitor_id"
        const val EXHIBITOR_NAME = "exhibitor_name"
        const val SOLD_OUT = "sold_out"

        /** The QR reader's request code for an event coupon. */
        const val COUPON_REQUEST_CODE = 24426

        /** The screen's arguments: the event, the exhibitor and whether it is sold out (null: not said). */
        fun arguments(eventId: Int, exhibitorId: Int, exhibitorName: String, soldOut: Boolean?) = Bundle().apply {
            putInt(EVENT_ID, eventId)
            putInt(EXHIBITOR_ID, exhibitorId)
            putString(EXHIBITOR_NAME, exhibitorName)
            // putSerializable keeps null apart from false, which putBoolean could not do;
            // getSerializable in onCreate reads it back.
            putSerializable(SOLD_OUT, soldOut)
        }
    }
}
