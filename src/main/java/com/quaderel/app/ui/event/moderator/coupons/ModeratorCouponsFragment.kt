/*
 * Shows the coupon categories of one moderated exhibitor. It reads the event and exhibitor ids
 * with ExhibitorModeratorFragment's keys, because that screen passes on its own arguments. The ids
 * go to the view model in onCreate. In onViewCreated the list and the empty text are bound to the
 * stored coupons, and a server load is started. The list changes only through couponsLiveData; the
 * load drives the overlay and error messages.
 */
package com.quaderel.app.ui.event.moderator.coupons

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_moderator_coupons.*
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import javax.inject.Inject

/** The coupon categories a moderated exhibitor redeems (arguments "event_id", "exhibitor_id"). */
class ModeratorCouponsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(ModeratorCouponsViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before loadCoupons in onViewCreated: without the ids, loadCoupons
        // returns doing nothing and couponsLiveData has no source. A missing key reads as 0.
        viewModel.setModeratorCouponsParameters(
            requireArguments().getInt(ExhibitorModeratorFragment.EVENT_ID),
            requireArguments().getInt(ExhibitorModeratorFragment.EXHIBITOR_ID)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_moderator_coupons, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        val adapter = CouponCategoryAdapter()
        moderator_coupons_recycler_view.adapter = adapter
        // Filled from the stored categories of this event and exhibitor; an empty list shows the
        // empty text.
        observe(viewModel.couponsLiveData, viewLifecycleOwner) { coupons ->
            adapter.submitList(coupons)
            if (coupons.isEmpty()) moderator_coupons_empty_text_view.show() else moderator_coupons_empty_text_view.hide()
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Runs every time the view is created. New data reaches the list through storage, not
        // through this call.
        viewModel.loadCoupons()
    }
}
