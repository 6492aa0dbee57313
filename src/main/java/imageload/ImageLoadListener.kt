package imageload

import android.widget.ImageView
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import navargs.OnboardingImage

/**
 * The end of the on-boarding image's cache-first load (kind 2: the wide logo, 3: the logo fitted
 * to its view): not cached, it is loaded from the network; either way the popup's content is then
 * fitted (scrollContentOnLayout).
 */
class ImageLoadListener(
    val kind: Int,
    private val dialog: PelraVanOnBoardingDialogFragment,
    private val image: OnboardingImage
) : Callback {

    override fun onSuccess() {
        dialog.scrollContentOnLayout()
    }

    override fun onError(e: Exception?) {
        val view = dialog.findCachedViewById(R.id.business_matching_logo_image_view) as? ImageView ?: return
        Picasso.get().load(image.url).into(view, object : Callback {
            override fun onSuccess() = dialog.scrollContentOnLayout()
            override fun onError(e: Exception?) = dialog.scrollContentOnLayout()
        })
    }
}
