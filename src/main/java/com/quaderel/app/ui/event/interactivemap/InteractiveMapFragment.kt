/*
 * Shows a component's interactive maps. In onCreate the fragment starts the server refresh and
 * subscribes to the stored maps, with an optional deep link choosing the first map and location.
 * Once the view exists, it wires two adapters, map taps, and the toolbar search to
 * InteractiveMapViewModel, and renders that view model's LiveData. A search result comes back
 * through onActivityResult and is shown by location id. The map picture loads through a Picasso
 * target held in _pictureTarget, which is cancelled whenever the map changes or the view is
 * destroyed.
 */
package com.quaderel.app.ui.event.interactivemap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapItemAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_interactive_map.*
import loading.LoadingObserver
import ui.loading.ProgressOverlay

/**
 * The interactive map of a component: its maps (a picker when there are several), the shown map's
 * picture with its locations, the tapped location highlighted with its exhibitors below; an
 * exhibitor opens its details. A stand link (deep_link), or a location found with the toolbar's
 * search, opens its map at it.
 */
class InteractiveMapFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The arguments must hold a serializable ComponentDomainModel under "component". "deep_link"
     * is optional and reads as null when absent.
     */
    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }
    private val _deepLink by lazy { requireArguments().getString("deep_link") }

    private val _viewModel: InteractiveMapViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[InteractiveMapViewModel::class.java]
    }

    /**
     * Both adapters belong to the fragment rather than the view, and each is reattached in
     * onViewCreated. Clicks go straight to the view model.
     */
    private val _mapsAdapter = InteractiveMapAdapter { _viewModel.selectMap(it) }
    private val _exhibitorsAdapter = InteractiveMapItemAdapter { _viewModel.onExhibitorClick(it) }

    /** Kept here: Picasso holds its targets weakly. */
    private var _pictureTarget: Target? = null

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    /**
     * The result carries a location id. If the extra is missing it defaults to 0, and showLocation
     * does nothing unless some stored map has a location with that id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 439 is the interactive map search's request code.
        if (requestCode == 439 && resultCode == Activity.RESULT_OK && data != null) {
            _viewModel.showLocation(data.getIntExtra("SEARCH_RESULT_INTERACTIVE_MAP", 0))
        }
    }

    /**
     * Loading starts here rather than in onViewCreated, so it runs once per fragment creation and
     * not on every view recreation. The display metrics are handed to the view model for building
     * the figures.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewModel.loadInteractiveMaps(_component)
        _viewModel.observeInteractiveMaps(_component.id, _deepLink, resources.displayMetrics)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_interactive_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_component.title)
        setupSearchListener(SearchConfig.InteractiveMapSearchConfig(_component.id), false)
        // The map picker scrolls horizontally, while the exhibitor list below is vertical.
        interactive_map_maps_recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        interactive_map_maps_recycler_view.adapter = _mapsAdapter
        interactive_map_exhibitors_recycler_view.layoutManager = LinearLayoutManager(context)
        interactive_map_exhibitors_recycler_view.adapter = _exhibitorsAdapter
        // Tap coordinates go to the view model unchanged, which hit-tests them against the
        // figures' shapes.
        interactive_map_widget.onMapTapListener = { x, y -> _viewModel.onMapTap(x, y) }

        _viewModel.mapsLiveData.observe(viewLifecycleOwner) { maps ->
            _mapsAdapter.maps = maps
            // The picker appears only when there are two or more maps. The empty text appears only
            // when there are none.
            if (maps.size > 1) interactive_map_maps_recycler_view.show() else interactive_map_maps_recycler_view.hide()
            if (maps.isEmpty()) interactive_map_empty_text_view.show() else interactive_map_empty_text_view.hide()
        }
        _viewModel.selectedMapLiveData.observe(viewLifecycleOwner, ::showMap)
        _viewModel.figuresLiveData.observe(viewLifecycleOwner) { interactive_map_widget.setFigures(it) }
        // A null location, such as after a tap on empty space, hides the location group. Otherwise
        // its name and exhibitors replace the previous ones.
        _viewModel.selectedLocationLiveData.observe(viewLifecycleOwner) { location ->
            if (location == null) {
                interactive_map_location_group.hide()
            } else {
                interactive_map_location_name_text_view.text = location.location.name
                _exhibitorsAdapter.exhibitors = location.exhibitors
                interactive_map_location_group.show()
            }
        }
        _viewModel.navigationLiveData.observe(viewLifecycleOwner) { navigateFromFragment(it) }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
    }

    /**
     * A pending picture request is cancelled before the view goes away, so a late bitmap never
     * reaches a target that draws into interactive_map_widget.
     */
    override fun onDestroyView() {
        _pictureTarget?.let { Picasso.get().cancelRequest(it) }
        _pictureTarget = null
        super.onDestroyView()
    }

    /**
     * The map size comes from the image's dimensions, or 0 by 0 without an image. The old picture
     * is cleared and the previous request cancelled before the new load starts. This keeps a
     * slower load of an earlier map from replacing the new map's picture.
     */
    private fun showMap(map: InteractiveMapDomainModel) {
        _mapsAdapter.selectedMapId = map.id
        val image = map.image
        interactive_map_widget.setMapSize(image?.width?.toFloat() ?: 0f, image?.height?.toFloat() ?: 0f)
        interactive_map_widget.setPicture(null)
        _pictureTarget?.let { Picasso.get().cancelRequest(it) }
        _pictureTarget = null
        if (image != null) {
            _pictureTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) = interactive_map_widget.setPicture(bitmap)
                // On failure the widget keeps the null picture set above, so only the figures are
                // drawn.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }.also { Picasso.get().load(image.fileUrl).into(it) }
        }
    }
}
