package icon

/**
 * An icon embedded in components and venues (the icon_uuid and icon_url columns).
 */
data class ComponentIcon(
    @JvmField val uuid: Int,
    @JvmField val url: String,
)
