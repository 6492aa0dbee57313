package schedule

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bannermodel.BannerDomainModel
import com.google.android.material.appbar.AppBarLayout
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment
import com.squareup.picasso.Picasso

/**
 * A tap on a banner opens the web page it leads to ([kind] is where the banner is shown: 2 the
 * schedule's top banner, 3 its bottom banner).
 */
class BannerClickListener(private val banner: BannerDomainModel, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (banner.redirectUrl.isNotBlank()) {
            openPage(view.context, banner.redirectUrl)
        }
    }

    private fun openPage(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
        }
    }
}

/**
 * Once the top banner's image view is laid out: the banner's picture is loaded into it at the
 * view's width, and the app bar shows it expanded. Runs once.
 */
class TopBannerLayoutListener(
    private val imageView: ImageView,
    private val banner: BannerDomainModel,
    private val fragment: Fragment,
    private val appBarLayout: AppBarLayout,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (!fragment.isAdded) return
        banner.image?.fileUrl?.let { Picasso.get().load(it).into(imageView) }
        appBarLayout.setExpanded(true, false)
    }
}

/**
 * Once the bottom banner's image view is laid out: the picture is loaded and the lists get a
 * bottom padding of the banner's height, so their last rows stay above it. Runs once.
 */
class BottomBannerLayoutListener(
    private val imageView: ImageView,
    private val banner: BannerDomainModel,
    private val sessionsRecyclerView: RecyclerView,
    private val bannerContainer: ViewGroup,
    private val fragment: GeneralScheduleFragment,
    private val gridIndicatorsRecyclerView: RecyclerView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (!fragment.isAdded) return
        banner.image?.fileUrl?.let { Picasso.get().load(it).into(imageView) }
        imageView.setOnClickListener(BannerClickListener(banner, 3))
        val height = bannerContainer.height
        sessionsRecyclerView.setPadding(0, 0, 0, height)
        gridIndicatorsRecyclerView.setPadding(0, 0, 0, height)
        fragment._agendaGridColumnsAdapter.bottomPadding = height
    }
}
