/*
 * Shows a QR code popup. setupViews encodes the navigation argument's text into a 500×500 PNG temp
 * file, loads it into the image view, then applies the arguments and a feature flag to the title,
 * footer and buttons. onAttach injects the factory that the lazy, activity-scoped MainViewModel
 * needs for event colors. qrCodeFile keeps the temp file from setupViews until onDestroyView
 * deletes it. Touches outside the background view dismiss the dialog.
 */
package com.quaderel.app.ui.global.qrcode

import extensions.hide
import extensions.invisible
import extensions.show
import android.graphics.Color
import android.graphics.Rect
import android.content.res.ColorStateList
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.navigation2.FeatureFlags
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat
import net.glxn.qrgen.android.MatrixToImageConfig as MatrixImageConfig
import java.io.File
import net.glxn.qrgen.android.MatrixToImageWriter as MatrixImageWriter
import net.glxn.qrgen.core.exception.QRGenerationException
import net.glxn.qrgen.core.image.ImageType
import qrcode.QrCodeClickListener
import qrcode.QrCodeDialogArgs
import com.google.zxing.qrcode.QRCodeWriter

class QrCodeDialogFragment : BaseDialogFragment() {

  /**
   * Must be set by onAttach before mainViewModel is first read, because the lazy block uses it.
   */
  lateinit var viewModelFactory: ViewModelFactory
  private val navArgs: QrCodeDialogArgs by navArgs()
  private var qrCodeFile: File? = null

  /**
   * Scoped to the activity, so it is the activity's MainViewModel instance, not a fragment-private
   * one; the first access requires an attached activity.
   */
  private val mainViewModel: MainViewModel by lazy {
    ViewModelProviders.of(
      activity!!,
      viewModelFactory
    ).get(MainViewModel::class.java)
  }

  // The DI graph's injector sets viewModelFactory.
  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so the factory is already set during the base class's
    // attach handling.
    injectFragment(this)
    super.onAttach(context)
  }

  override fun getViewTag(): ViewTag = ViewTag.QrCodePopupViewTag

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.popup_qr_code, container, false)

  /**
   * Compares raw screen coordinates with the background view's global rect, for example rect
   * (100,200)-(900,1200): a touch at (50,300) lies outside, dismisses the dialog and returns true,
   * while (500,600) returns false.
   */
  override fun isTouchInside(event: MotionEvent): Boolean {
    val targetRect = Rect()
    requireView().findViewById<View>(R.id.dialog_qr_code_background_view).getGlobalVisibleRect(targetRect)
    return if (targetRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
      false
    } else {
      dismissDialog()
      true
    }
  }

  override fun setupViews() {
    // Full window brightness plus keepScreenOn keep the code bright and on screen while this view
    // exists.
    dialog?.window?.attributes?.screenBrightness = 1f
    requireView().findViewById<FrameLayout>(R.id.dialog_qr_code_root_frame_layout).keepScreenOn = true

    val eventColors = mainViewModel.eventColors

    // Resource colors are used only when eventColors is null; a malformed color string makes
    // parseColor throw instead.
    val primaryColor =
      eventColors?.let { Color.parseColor(it.mainColor) }
        ?: ContextCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR)

    val textColor =
      eventColors?.let { Color.parseColor(it.mainTextColor) }
        ?: ContextCompat.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)

    // Renders the QR code into a temporary PNG file
    val qrCodeText = navArgs.qrCode
    // No hints are given, so the encoder uses its defaults.
    val hints = HashMap<EncodeHintType, Any>()
    val imageType = ImageType.PNG
    val imageConfig = MatrixImageConfig()
    val writer = QRCodeWriter()
    val qrCodeImage = try {
      // The extension comes from the image type, for example ".png". The file is deleted with the
      // view (onDestroyView).
      val tempFile = File.createTempFile("QRCode", "." + imageType.toString().lowercase())
      tempFile.deleteOnExit()
      // Stored before writing, so onDestroyView can find and delete the file.
      qrCodeFile = tempFile
      MatrixImageWriter.writeToFile(
        writer.encode(qrCodeText, BarcodeFormat.QR_CODE, 500, 500, hints),
        imageType.toString(),
        tempFile,
        imageConfig
      )
      tempFile
    } catch (e: Exception) {
      // Any failure, from the encoder or from the file I/O, is rethrown with its cause and ends
      // setupViews here.
      throw QRGenerationException(e.message, e)
    }
    // Picasso loads the file asynchronously, with no callback.
    Picasso.get().load(qrCodeImage).into(requireView().findViewById<ImageView>(R.id.dialog_qr_code_image_view), null)

    if (!navArgs.showFooter) {
      // invisible, not hide, so the footer still takes up its layout space.
      requireView().findViewById<TextView>(R.id.dialog_qr_code_footer_text_view).invisible()
    }

    navArgs.footerText?.let {
      requireView().findViewById<TextView>(R.id.dialog_qr_code_footer_text_view).text = it
    }

    navArgs.titleText?.let {
      requireView().findViewById<TextView>(R.id.dialog_qr_code_title_text_view).text = it
    }

    // With the flag on, the footer and scan button are hidden whatever showFooter says; otherwise
    // the button is shown and tinted with the event colors.
    if (FeatureFlags.USE_USER_EXTERNAL_UUID) {
      requireView().findViewById<TextView>(R.id.dialog_qr_code_footer_text_view).invisible()
      requireView().findViewById<MaterialButton>(R.id.dialog_qr_code_scan_button).hide()
    } else {
      requireView().findViewById<MaterialButton>(R.id.dialog_qr_code_scan_button).apply {
        show()
        rippleColor = ColorStateList.valueOf(primaryColor)
        backgroundTintList = ColorStateList.valueOf(primaryColor)
        setTextColor(textColor)
        // The scan and cancel buttons share one listener type, told apart by 0 and 1.
        setOnClickListener(QrCodeClickListener(this@QrCodeDialogFragment, 0))
      }
    }

    // Runs after the flag branch, so showScanButton = false hides a button that was just shown.
    if (!navArgs.showScanButton) {
      requireView().findViewById<MaterialButton>(R.id.dialog_qr_code_scan_button).hide()
    }

    requireView().findViewById<MaterialButton>(R.id.dialog_qr_code_cancel_button).setOnClickListener(
      QrCodeClickListener(this, 1)
    )
  }

  override fun onDestroyView() {
    // Deleting here, with deleteOnExit as a fallback, keeps the temp file no longer than the view.
    qrCodeFile?.delete()
    qrCodeFile = null
    super.onDestroyView()
  }
}
