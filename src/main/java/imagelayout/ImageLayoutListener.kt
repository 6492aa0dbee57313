package imagelayout

import android.view.ViewTreeObserver
import android.widget.ImageView
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import imageload.ImageLoadListener
import navargs.OnboardingImage

/**
 * Once [imageView] is laid out, loads the on-boarding [image] (from the cache first) at the view's
 * width, keeping its proportions; [kind] goes on to the load's ImageLoadListener.
 */
class ImageLayoutListener(
    private val imageView: ImageView,
    private val image: OnboardingImage,
    private val dialog: PelraVanOnBoardingDialogFragment,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (imageView.width <= 0) return
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        Picasso.get()
            .load(image.url)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .resize(imageView.width, 0)
            .into(imageView, ImageLoadListener(kind, dialog, image))
    }
}
