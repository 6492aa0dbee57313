package loading

import androidx.appcompat.app.AppCompatActivity
import ui.loading.LoadingIndicator
import ui.loading.ProgressOverlay

/**
 * The main screen's loading overlay: the activity's progress overlay, looked up the first time it
 * is shown or hidden (after setContentView).
 */
class LoadingScreen(private val activity: AppCompatActivity) : LoadingIndicator {

    private val overlay by lazy { ProgressOverlay(activity) }

    override fun showLoading() = overlay.showLoading()

    override fun hideLoading() = overlay.hideLoading()
}
