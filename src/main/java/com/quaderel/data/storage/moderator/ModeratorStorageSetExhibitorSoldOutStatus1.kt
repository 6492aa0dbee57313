package com.quaderel.data.storage.moderator

import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse

/** setExhibitorSoldOutStatus: the stored exhibitor takes the server's sold-out state. */
class ModeratorStorageSetExhibitorSoldOutStatus1(private val storage: ModeratorStorage) : (ExhibitorResponse) -> Unit {

    override fun invoke(exhibitor: ExhibitorResponse) {
        storage.moderatorDao.updateSoldOut(exhibitor.id, exhibitor.soldOut)
    }
}
