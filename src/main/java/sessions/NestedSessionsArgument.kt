package sessions

/** The parent session whose nested sessions to observe. */
data class NestedSessionsArgument(
    @JvmField val parentSessionId: Int,
)
