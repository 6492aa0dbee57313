/*
 * Runs the QR code component screen. The scan button launches QrReaderActivity, its result text
 * goes to QrCodeViewModel.scanQrCode, and the view model's state either navigates to
 * QrCodeUserGroupsSuccessDialog or shows a red snackbar. The loading overlay follows
 * loadingScreenLiveData while the scan request runs. Event colours for the dialog come from the
 * activity-scoped MainViewModel and are read at the moment of navigation.
 */
package com.quaderel.app.ui.event.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment.findNavController
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import livedata.observe
import loading.LoadingObserver
import qrcodestate.QrCodeError
import qrcodestate.QrCodeLoaded
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The QR code component: its scan button opens the QR reader; a scanned code joins the user to
 * its user groups, told by QrCodeUserGroupsSuccessDialog.
 */
class QrCodeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: QrCodeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QrCodeViewModel::class.java)
    }

    /**
     * Read from the arguments on every access, not cached.
     */
    private val component: ComponentDomainModel
        get() = requireArguments().getSerializable("component") as ComponentDomainModel

    /**
     * Injected before super.onAttach so that viewModelFactory is set before the lazy viewModel is
     * first used.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_qr_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // Bound to viewLifecycleOwner, so states stop arriving once the view is destroyed.
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            when (state) {
                is QrCodeLoaded -> findNavController(this).navigate(
                    R.id.action_qrCodeFragment_to_qrCodeUserGroupsSuccessDialog,
                    Bundle().apply {
                        putInt("qr_code_id", state.response.qrCodeId)
                        // The colours are taken from the activity's MainViewModel when the code
                        // loads; a null value is stored as it is.
                        putSerializable("event_colors",
                            ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java).eventColors)
                        putString("text", state.response.text)
                        putString("deep_link", state.response.deepLink)
                    }
                )
                is QrCodeError -> showFragmentSnackbar(getString(R.string.qr_code_invalid), R.color.snackbar_red_background_color)
            }
        }
        // The same request code travels as an Intent extra and as the result request code.
        view.findViewById<View>(R.id.qr_code_scan_button).setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), QrReaderActivity::class.java).putExtra("extra_qr_request_code", SCAN_REQUEST_CODE),
                SCAN_REQUEST_CODE
            )
        }
    }

    /** The QR reader's scanned text ("RQ_result"). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra is read before the checks; a null or blank result is dropped just like a
        // cancelled scan.
        val code = data?.getStringExtra("RQ_result")
        if (requestCode == SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK && !code.isNullOrBlank()) {
            viewModel.scanQrCode(component, code)
        }
    }

    companion object {
        /** A field the shared dialog listener reads (DialogClickListener dismisses this screen's dialog). */
        @JvmField
        val stable = 0

        /** The QR reader's plain mode: the scanned text comes back as it is. */
        const val SCAN_REQUEST_CODE = 24429
    }
}
