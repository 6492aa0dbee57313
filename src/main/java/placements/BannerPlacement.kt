package placements

/**
 * Where a banner is shown; stored as "top", "bottom" or "popup".
 */
sealed class BannerPlacement

object BannerTopPlacement : BannerPlacement()

object BannerBottomPlacement : BannerPlacement()

object BannerPopupPlacement : BannerPlacement()
