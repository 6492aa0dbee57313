/*
 * Shows the current user's event coupons in a list, with a placeholder instead when there are
 * none. The fragment gets its view model through an injected factory, then binds the adapter and
 * views in onViewCreated. After that it observes the view model's LiveData streams for the coupon
 * list, network errors, connectivity and the refresh spinner. Loading starts when connectivity is
 * reported and nothing has loaded yet, or when the user swipes to refresh. Tapping a coupon opens
 * a QR code screen for it.
 */
package com.quaderel.app.ui.event.tickets.melrovio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration

import app.melrovio.ui.EventCouponAdapter
import app.util.injectFragment
import directions.MainNavigationDirections
import app.viewmodel.ViewModelFactory

import extensions.hide
import extensions.show

import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.navigateToSearch
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.melrovio.model.EventCouponDomainModel
import com.quaderel.instytutwolnosci.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_user_event_coupons.*

import loading.LoadingObserver

import livedata.observe

import ui.loading.ProgressOverlay

import base.BaseFragment

/**
 * Fragment for displaying event coupons.
 * This lists event coupons owned by current user.
 */
class UserMelroVioFragment : BaseFragment() {

    /**
     * Set in onViewCreated, and onMelroVioUpdate uses it, so no coupon update may reach this
     * fragment before that point.
     */
    private lateinit var _melroVioRecyclerAdapter: EventCouponAdapter

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the first access must come after onAttach has injected viewModelFactory, or the
     * lateinit factory throws.
     */
    val viewModel: UserMelroVioViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UserMelroVioViewModel::class.java)
    }

    override fun setupToolbar() {
    }

    override fun openSearch() {
        navigateToSearch(SearchConfig.TicketReservationSearchConfig, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is ready before any base-class code
        // or later lifecycle step reads viewModel.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_event_coupons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connects the view model's loading-screen events to a progress overlay over this
        // fragment.
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)

        _melroVioRecyclerAdapter = EventCouponAdapter(::onQrCodeOpenClick)

        // Applies any list the view model already holds, so visibility is right even before the
        // observers below deliver.
        viewModel.melroVioLiveData.value?.let {
            onMelroVioUpdate(it)
        }

        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)
        // The non-null assertion throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(drawable!!)

        with(user_event_coupons_recycler_view) {
            addItemDecoration(itemDecoration)
            adapter = _melroVioRecyclerAdapter
        }

        // Applies the held list again, now that the recycler view has its adapter attached.
        viewModel.melroVioLiveData.value?.let {
            onMelroVioUpdate(it)
        }

        // An empty list shows this placeholder, and tapping it leads the user to search instead.
        user_event_coupons_empty_placeholder.setOnClickListener {
            openSearch()
        }

        // A swipe always reloads, whatever isLoaded says; the spinner is turned off through
        // loadingIndicatorLiveData.
        user_event_coupons_swipe_container.setOnRefreshListener {
            viewModel.loadUserCoupons()
        }

        viewModel.run {
            // Each observer is bound to viewLifecycleOwner, so it stops when the view is
            // destroyed, even though the fragment itself lives on.
            observe(stateLiveData, viewLifecycleOwner, ::updateFragmentState)
            observe(networkLiveData, viewLifecycleOwner, ::updateNetworkState)
            observe(melroVioLiveData, viewLifecycleOwner, ::onMelroVioUpdate)
            observe(connectionLiveData, viewLifecycleOwner, ::onConnectionStatusChange)
            observe(loadingIndicatorLiveData, viewLifecycleOwner, ::onLoadingIndicatorUpdate)
        }
    }

    private fun onQrCodeOpenClick(coupon: EventCouponDomainModel) {
        val title = getString(R.string.user_event_coupons_qr_code_title)
        val description = getString(R.string.user_event_coupons_qr_code_description)
        // The coupon's QR code and the two localized strings are passed to the QR code destination
        // along with two fixed flags.
        navigateFromFragment(
                MainNavigationDirections.actionQrCode(coupon.qrCode, title, description, false, true)
        )
    }

    // This screen shows nothing state-specific.
    private fun updateFragmentState(state: UserMelroVioUIModel?) {
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        showFragmentError(networkState)
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // Loads only on a true connection signal while nothing has loaded yet. For example, the
        // first true triggers a load, and after that load succeeds a later reconnect does nothing.
        if (isConnected == true && viewModel.isLoaded.not()) {
            viewModel.loadUserCoupons()
        }
    }

    private fun onLoadingIndicatorUpdate(isLoading: Boolean?) {
        // A null value counts as not loading, so the spinner stops.
        user_event_coupons_swipe_container.isRefreshing = isLoading == true
    }

    private fun onMelroVioUpdate(coupons: List<EventCouponDomainModel>?) {
        // Null and an empty list are treated the same way: the placeholder is shown and the list
        // is hidden.
        if(coupons.isNullOrEmpty()) {
            user_event_coupons_empty_placeholder.show()
            user_event_coupons_recycler_view.hide()
        } else {
            user_event_coupons_recycler_view.show()
            user_event_coupons_empty_placeholder.hide()
        }
        // The list is submitted even when it is null or empty, so the adapter clears any rows it
        // showed before.
        _melroVioRecyclerAdapter.submitList(coupons)
    }

}
