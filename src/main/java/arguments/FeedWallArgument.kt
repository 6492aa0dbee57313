package arguments

/**
 * Which feed wall to load (LoadBralaVoUseCase, BralaVoStorage.getBralaVo): a feed-wall component
 * of an event.
 */
data class FeedWallArgument(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
