package callbacks

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Callback of a cache-only image load: success reports to onSuccessListener; a cache miss loads
 * the image from the network, with the default image shown if that fails too.
 */
class ImageLoadCallback(
    private val defaultImageId: Int,
    private val imageView: ImageView,
    private val picasso: Picasso,
    private val imageUrl: String,
    private val onSuccessListener: () -> Unit
) : Callback {

    override fun onSuccess() = onSuccessListener()

    override fun onError(e: Exception?) {
        picasso.load(imageUrl)
            .error(defaultImageId)
            .into(imageView, object : Callback {
                override fun onSuccess() = onSuccessListener()
                override fun onError(e: Exception?) {}
            })
    }
}
