package com.quaderel.app.ui.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LruCache
import app.viewmodel.ViewModelFactory
import com.quaderel.instytutwolnosci.R
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.android.AndroidInjection
import extensions.hide
import extensions.show
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.selector.back
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front
import io.fotoapparat.selector.off

/**
 * The avatar's picture: taken with the camera, or the picture given as the intent's data (the
 * gallery's answer), then cropped to a square. The cropped picture is put in the injected cache
 * under "camera_result" and the screen ends with RESULT_OK (EditProfileFragment reads it there).
 * Its buttons go through CameraActionClickListener: 0 flash, 1 lens, 2 capture, 3 back to the
 * camera, 4 rotate, 5 crop, 6 back.
 */
class CameraActivity : AppCompatActivity() {

    lateinit var viewModelFactory: ViewModelFactory

    /** Where the cropped picture is handed back (key "camera_result"). */
    lateinit var cache: LruCache<String, Any>

    @JvmField
    var fotoapparat: Fotoapparat? = null

    @JvmField
    var cameraConfiguration = CameraConfiguration(flashMode = off())

    @JvmField
    var flashEnabled = false

    @JvmField
    var lensSwitched = false

    /** The taken picture goes to the cropper (CameraActionClickListener, capture). */
    @JvmField
    val onPictureTaken: (BitmapPhoto?) -> Unit = { photo -> photo?.let { showCropper(it.bitmap, it.rotationDegrees) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        setResult(Activity.RESULT_CANCELED)
        fotoapparat = Fotoapparat(this, firstAvailable(back(), front()), cameraConfiguration)

        listOf(
            R.id.camera_flash_button, R.id.camera_switch_lens_button, R.id.camera_capture_button,
            R.id.camera_retake_button, R.id.camera_rotate_button, R.id.camera_crop_button, R.id.camera_back_button
        ).forEachIndexed { action, id -> findViewById<View>(id).setOnClickListener(CameraActionClickListener(this, action)) }

        findCachedViewById(R.id.image_cropper_view).let { it as CropImageView }.apply {
            setAspectRatio(1, 1)
            setOnCropImageCompleteListener { _, result ->
                val bitmap = result.bitmap
                if (result.isSuccessful && bitmap != null) {
                    cache.put(CAMERA_RESULT, bitmap)
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }

        val picture = intent.data?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        if (picture != null) showCropper(picture, 0) else returnToCamera()
    }

    fun findCachedViewById(id: Int): View = findViewById(id)

    /** Shows the camera again, leaving the cropper. */
    fun returnToCamera() {
        findViewById<View>(R.id.camera_controls).show()
        findViewById<View>(R.id.cropper_controls).hide()
    }

    private fun showCropper(bitmap: Bitmap, rotationDegrees: Int) {
        (findCachedViewById(R.id.image_cropper_view) as CropImageView).apply {
            setImageBitmap(bitmap)
            if (rotationDegrees != 0) rotateImage(rotationDegrees)
        }
        findViewById<View>(R.id.camera_controls).hide()
        findViewById<View>(R.id.cropper_controls).show()
    }

    companion object {
        /** Read by CameraActionClickListener to load the class; no meaning of its own. */
        const val initMarker = 0

        const val CAMERA_RESULT = "camera_result"
    }
}
