package base

import androidx.fragment.app.Fragment

/**
 * The event screens' fragment base: the hooks its screens override (their toolbar, their search,
 * a reset of their list state, their view cache) do nothing unless a screen has its own. The view
 * cache is cleared with the view.
 */
abstract class BaseFragment : Fragment() {

    open fun setupToolbar() {}

    open fun openSearch() {}

    open fun openTicketSearch() {}

    open fun onResetState() {}

    open fun onScreenShown() {}

    open fun releaseScreenOnTimer() {}

    open fun clearViewCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
