package com.quaderel.app.ui.event.banner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.viewmodel.ViewModelFactory
import bannermodel.BannerDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjection
import javax.inject.Inject
import links.LinkOpener
import livedata.observe

/**
 * The event's pop-up banner, full screen: a tap on it leads where it points (a component of the
 * event: its id goes back to the caller as the result; a web page: it opens), the close button
 * dismisses it. An event without a pop-up banner closes the screen at once.
 */
class BannerActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val bannerViewModel: BannerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BannerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner)
        findViewById<ImageView>(R.id.banner_close_button).setOnClickListener { finish() }
        observe(bannerViewModel.bannerLiveData, this) { banner -> if (banner == null) finish() else showBanner(banner) }
        bannerViewModel.loadBanner(intent.getIntExtra(EXTRA_EVENT_ID, -1))
    }

    private fun showBanner(banner: BannerDomainModel) {
        val image = findViewById<ImageView>(R.id.banner_image_view)
        Picasso.get().load(banner.image?.fileUrl).placeholder(R.drawable.placeholder_event_banner_small).into(image)
        image.setOnClickListener {
            val target = banner.targetComponentId
            if (target != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_TARGET_COMPONENT_ID, target))
            } else if (banner.redirectUrl.isNotEmpty()) {
                LinkOpener.openLink(this, banner.redirectUrl)
            }
            finish()
        }
    }

    companion object {
        const val EXTRA_EVENT_ID = "event_id"
        const val RESULT_TARGET_COMPONENT_ID = "target_component_id"
    }
}
