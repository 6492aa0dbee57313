/*
 * Shows a component's venues on a Google map and opens a venue's details when its pin is tapped.
 * The component, an optional category and an optional venue come from the arguments. The view
 * model loads and filters the venues, and showVenues draws each list it posts. The map arrives
 * asynchronously, so showVenues may run before it exists and return early; the map callback then
 * replays the last list. A venue id in the arguments centres the camera on that venue and selects
 * it, and the selection opens the details dialog through selectedVenueLiveData.
 */
package com.quaderel.app.ui.event.venues.map

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.venues.VenuesMapViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject

/**
 * Venues on a Google map, each a pin in its category's colour; a pin opens the venue's details.
 * When none of the venues has a place on the map, a dialog says so.
 */
class VenuesMapFragment : Fragment() {

    /**
     * Set by injectFragment in onAttach; _viewModel must not be read before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }
    /**
     * getInt gives 0 for a missing key, so the key is checked first. With no category_id the value
     * is null, and all venues are shown.
     */
    private val _categoryId by lazy { requireArguments().takeIf { it.containsKey("category_id") }?.getInt("category_id") }
    private val _venueId by lazy { requireArguments().takeIf { it.containsKey("venue_id") }?.getInt("venue_id") }

    private val _viewModel: VenuesMapViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[VenuesMapViewModel::class.java]
    }

    /**
     * Null until getMapAsync delivers the map.
     */
    private var _map: GoogleMap? = null
    /**
     * Kept so that a second empty list does not stack another dialog over one still showing.
     */
    private var _noPlacesDialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_venues_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(requireArguments().getString("title") ?: _component.title)
        // After recreation the child fragment manager already holds the map fragment. Otherwise
        // commitNow adds a new one before getMapAsync is called.
        val mapFragment = childFragmentManager.findFragmentById(R.id.venues_map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.venues_map_container, it).commitNow()
            }
        mapFragment.getMapAsync { map ->
            _map = map
            // Marker tags hold venue ids. Returning true consumes the tap, so the map's default
            // handling of it does not run.
            map.setOnMarkerClickListener { marker ->
                (marker.tag as? Int)?.let { _viewModel.selectVenue(it) }
                true
            }
            _viewModel.venuesLiveData.value?.let(::showVenues)
        }
        _viewModel.venuesLiveData.observe(viewLifecycleOwner, ::showVenues)
        _viewModel.selectedVenueLiveData.observe(viewLifecycleOwner) {
            navigateFromFragment(ActionVenuesMapFragmentToVenueDetailsDialogFragment(it))
        }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        _viewModel.getVenues(_component.id, _categoryId)
    }

    private fun showVenues(venues: List<VenueDomainModel>) {
        // Only venues whose latitude and longitude both parse as numbers get a pin; a venue with
        // ("52.2", "x") is dropped.
        val placed = venues.mapNotNull { venue ->
            val lat = venue.latitude.toDoubleOrNull()
            val lng = venue.longitude.toDoubleOrNull()
            if (lat == null || lng == null) null else venue to LatLng(lat, lng)
        }
        if (placed.isEmpty()) {
            if (_noPlacesDialog?.isShowing != true) _noPlacesDialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.venues_map_no_places)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
                .show()
            return
        }
        val map = _map ?: return
        map.clear()
        val bounds = LatLngBounds.Builder()
        placed.forEach { (venue, position) ->
            val hsv = FloatArray(3)
            // Only the hue of pinHex is used, and an unparsable colour falls back to red. So
            // "#00FF00" gives hue 120, and "green?" gives a red pin.
            Color.colorToHSV(runCatching { Color.parseColor(venue.pinHex) }.getOrDefault(Color.RED), hsv)
            map.addMarker(MarkerOptions().position(position).title(venue.name).icon(BitmapDescriptorFactory.defaultMarker(hsv[0])))
                ?.tag = venue.id
            bounds.include(position)
        }
        val selected = placed.firstOrNull { it.first.id == _venueId }?.second
        // Before layout the view is 0 wide, so the screen size is used instead; newLatLngBounds
        // with an explicit size does not need the map laid out.
        val width = view?.width?.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        val height = view?.height?.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
        // bounds holds at least one point, because placed is not empty here. With a selected venue
        // the camera centres on it at ZOOM; otherwise it fits all pins with PADDING pixels around
        // them.
        map.moveCamera(if (selected != null) CameraUpdateFactory.newLatLngZoom(selected, ZOOM) else CameraUpdateFactory.newLatLngBounds(bounds.build(), width, height, PADDING))
        // Each time a list is shown with a venue id, that venue is selected again from the full
        // list. This opens its details even when the venue has no coordinates, as long as some
        // other venue has a pin.
        _venueId?.let { _viewModel.selectVenue(it) }
    }

    companion object {
        /** A field the shared dialog listener reads (DialogClickListener kind 19 cancels this screen's dialog). */
        @JvmField
        val stable = 0
        private const val ZOOM = 16f
        private const val PADDING = 96
    }
}
