package insets

import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Window insets of a fragment's container (kind 0): the container is padded by the status bar
 * height, since the main layout draws under it.
 */
class InsetsListener(
    private val kind: Int,
    private val fragment: Fragment,
    private val container: ViewGroup
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (kind == 0 && fragment.view != null) {
            container.setPadding(
                container.paddingLeft,
                insets.systemWindowInsetTop,
                container.paddingRight,
                container.paddingBottom
            )
        }
        return insets
    }
}
