package user

/**
 * A user loaded by id, ready to store, and whether the current user is their friend.
 */
data class FullUserWithIsFriendDB(
    @JvmField val fullUserDB: FullUserWrapper,
    @JvmField val isFriend: Boolean,
)
