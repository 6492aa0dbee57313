/*
 * Connects the photo booth screen to PrivaRioViewModel and the camera. The grid shows whatever
 * paged list getPhotos emits from storage, so refreshes, likes and uploads change it only through
 * stored data, while stateLiveData only stops the refresh spinner or opens the error dialog. A new
 * photo goes out to CameraActivity, comes back as a Bitmap left in the injected cache, and is
 * compressed to JPEG before addPhoto uploads it. The activity-scoped MainViewModel only lends the
 * event colours that the onboarding popup needs.
 */
package com.quaderel.app.ui.event.privario

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.instytutwolnosci.R
import elroro.PrivaRioAdapter
import elroro.PrivaRioHostCallbacks
import fentelor.ActionPrivaRioFragmentToPhotoFragment
import fentelor.ActionPrivaRioFragmentToPrivaRioOnboardingPopup
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_priva_rio.*
import loading.LoadingObserver
import privario.PrivaRioDomainModel
import privario.PrivaRioError
import privario.PrivaRioErrorState
import privario.PrivaRioRefreshedState
import ui.loading.ProgressOverlay

/**
 * The photo booth: the component's photos in a grid (a photo opens it; holding one offers a like or
 * a report), a pull to refresh, and a new photo taken with the camera and published. Its onboarding
 * popup shows on the first visit.
 */
class PrivaRioFragment : Fragment(), PrivaRioHostCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** Where the camera screen leaves the picture it took (under "camera_result"). */
    @Inject
    lateinit var cameraCache: LruCache<String, Any>

    val args: PrivaRioFragmentArgs by navArgs()

    private val _viewModel: PrivaRioViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PrivaRioViewModel::class.java]
    }

    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Injection runs before super.onAttach and so before either lazy view model is built, since
     * both read viewModelFactory.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    /**
     * Other request codes, a cancelled camera, or no Bitmap under the cache key are all ignored;
     * the picture is read from the cache, not from the Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            val picture = cameraCache.get(CameraActivity.CAMERA_RESULT) as Bitmap? ?: return
            val jpeg = ByteArrayOutputStream().use {
                // Quality is on Bitmap.compress's 0 to 100 scale. The stream is closed by use
                // after its bytes are copied out.
                picture.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it)
                it.toByteArray()
            }
            _viewModel.addPhoto(args.component, jpeg)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_priva_rio, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = args.component
        setMainToolbarTitle(component.title)
        val adapter = PrivaRioAdapter(this)
        priva_rio_recycler_view.layoutManager = GridLayoutManager(context, COLUMNS)
        priva_rio_recycler_view.adapter = adapter
        // Pulling reloads from the server; the spinner stops once stateLiveData reports
        // PrivaRioRefreshedState or PrivaRioErrorState.
        priva_rio_swipe_refresh_layout.setOnRefreshListener { _viewModel.loadPhotos(component) }
        priva_rio_add_photo_button.setOnClickListener {
            startActivityForResult(Intent(context, CameraActivity::class.java), CAMERA_REQUEST)
        }
        // A new paged LiveData is built on each view creation and bound to the view's lifecycle,
        // so the grid follows the stored photos as refreshes and uploads write them.
        _viewModel.getPhotos(component.id).observe(viewLifecycleOwner) { adapter.submitList(it) }
        _viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // PrivaRioSuccess, posted after a like, report or upload, falls into the else
                // branch and changes nothing here.
                PrivaRioRefreshedState, PrivaRioErrorState -> priva_rio_swipe_refresh_layout.isRefreshing = false
                is PrivaRioError -> showErrorDialog()
                else -> {}
            }
        }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
        // Each view creation starts a refresh; the view model shows the loading screen only when
        // the component has no stored data yet.
        _viewModel.loadPhotos(component)
        // shouldShowOnboarding records the visit as soon as it returns true, so if eventColors is
        // null at that moment the popup is skipped and not offered again.
        if (_viewModel.shouldShowOnboarding(component.id)) {
            _mainViewModel.eventColors?.let { colors ->
                navigateFromFragment(ActionPrivaRioFragmentToPrivaRioOnboardingPopup(component.id,
                    ComponentInfoModelMapper.getPrivaRioComponentInfo(component), colors))
            }
        }
    }

    override fun onPhotoClick(photo: PrivaRioDomainModel) {
        navigateFromFragment(ActionPrivaRioFragmentToPhotoFragment(photo.id, args.component))
    }

    override fun onPhotoLongClick(photo: PrivaRioDomainModel) {
        // Item 0 is like or unlike, depending on the current isLiked, and item 1 is report. The
        // click handler maps which by position, so the order here must match it.
        val actions = arrayOf(getString(if (photo.isLiked) R.string.photo_booth_unlike else R.string.photo_booth_like),
            getString(R.string.photo_booth_report))
        AlertDialog.Builder(requireContext())
            .setItems(actions) { _, which ->
                if (which == 0) _viewModel.toggleLike(args.component, photo) else _viewModel.reportPhoto(args.component, photo)
            }
            .show()
    }

    /**
     * Opened for PrivaRioError, which the view model posts when a like, report or upload fails.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.photo_booth_error)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /** A field the shared dialog listener reads (DialogClickListener kind 13 dismisses this screen's dialog). */
        @JvmField
        val stable = 0
        /**
         * Passed to startActivityForResult and checked in onActivityResult, so both uses must stay
         * the same value.
         */
        const val CAMERA_REQUEST = 8421
        const val COLUMNS = 3
        const val JPEG_QUALITY = 90
    }
}
