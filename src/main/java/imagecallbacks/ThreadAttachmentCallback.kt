package imagecallbacks

import android.widget.ImageView
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * A thread's image asked from Picasso's cache only: when it is not there, it is loaded from the
 * network at the list's image width (kind 2: a feed-wall thread row).
 */
class ThreadAttachmentCallback(
    private val url: String,
    private val adapter: BralaVoThreadsRecyclerAdapter,
    private val imageView: ImageView,
    private val kind: Int,
) : Callback {

    override fun onSuccess() {}

    override fun onError(e: Exception?) {
        if (url.isEmpty()) return
        Picasso.get().load(url).resize(adapter.attachmentImageWidth, 0).into(imageView)
    }
}
