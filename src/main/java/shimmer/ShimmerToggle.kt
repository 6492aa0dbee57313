package shimmer

/** Something that shows a shimmer placeholder while its list loads (ui.loading.LoadingToggle mode 0). */
interface ShimmerToggle {
    fun setShimmerVisible(visible: Boolean)
}
