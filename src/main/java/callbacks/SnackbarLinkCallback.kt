package callbacks

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import widget.AppSnackbar

/**
 * Ties a short snackbar to the permanent one that is showing (anchor): the anchor steps aside
 * while the new snackbar is shown and comes back when it is dismissed.
 */
class SnackbarLinkCallback(
    private val anchor: AppSnackbar,
    private val snackbar: AppSnackbar
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onShown(transientBottomBar: Snackbar?) {
        anchor.view.visibility = View.INVISIBLE
    }

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        anchor.view.visibility = View.VISIBLE
    }
}
