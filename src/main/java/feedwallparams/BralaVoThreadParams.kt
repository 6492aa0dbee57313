package feedwallparams

/**
 * One feed-wall thread, by the full chain of ids its REST paths take (BralaVoStorage's thread and
 * comment calls).
 */
data class BralaVoThreadParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val channelId: Int,
    @JvmField val threadId: Int,
)
