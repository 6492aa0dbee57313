package feedwalldomain

/** The stored threads of a feed wall's default channel, with that channel's id (posting needs it). */
data class BralaVoChannelThreads(
    val channelId: Int,
    val threads: List<BralaVoThreadModel>,
)
