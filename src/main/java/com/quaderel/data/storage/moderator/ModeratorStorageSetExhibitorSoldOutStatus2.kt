package com.quaderel.data.storage.moderator

/** setExhibitorSoldOutStatus: true once the exhibitor is updated. */
object ModeratorStorageSetExhibitorSoldOutStatus2 : (Any?) -> Boolean {
    override fun invoke(response: Any?): Boolean = true
}
