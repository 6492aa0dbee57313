package app.ui.onboarding

import android.widget.ImageView
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * The callback of a first, cache-only image load: when the image is not in Picasso's cache, it is
 * loaded from the network into the same view. [kind] is the caller's (gallery 1, photo booth 5,
 * notification details 7, notification row 8); every kind does the same.
 */
class PhotoLoadCallback(
    private val kind: Int,
    private val view: ImageView,
    private val url: String,
) : Callback {

    override fun onSuccess() {}

    override fun onError(e: Exception?) {
        Picasso.get().load(url).placeholder(R.drawable.placeholder_photo_triangles).into(view)
    }
}
