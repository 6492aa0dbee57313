package callbacks

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import widget.CircleTransform

/**
 * Callback of a cache-only circle avatar load. On a cache miss the avatar is loaded from the
 * network, with a fade (kind 0) or without (kind 1).
 */
class CircleImageLoadCallback(
    private val kind: Int,
    private val view: ImageView,
    private val picasso: Picasso,
    private val avatarUrl: String,
    private val onSuccessListener: () -> Unit
) : Callback {

    override fun onSuccess() = onSuccessListener()

    override fun onError(e: Exception?) {
        val request = picasso.load(avatarUrl).transform(CircleTransform())
        if (kind == 1) request.noFade()
        request.into(view, object : Callback {
            override fun onSuccess() = onSuccessListener()
            override fun onError(e: Exception?) {}
        })
    }
}
