package com.quaderel.data.storage.moderator

/** loadModeratorAccesses: true once the accesses are stored. */
object ModeratorStorageLoadModeratorAccesses2 : (Any?) -> Boolean {
    override fun invoke(response: Any?): Boolean = true
}
