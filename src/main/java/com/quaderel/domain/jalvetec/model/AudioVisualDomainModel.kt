package com.quaderel.domain.jalvetec.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * One item of an audio-visual category: a link to open ([onlineUrl]) or a file ([attachment]);
 * [item] is its title, as the gallery lists and the search read it.
 */
data class AudioVisualDomainModel(
    @JvmField val id: Int,
    @JvmField val jalveTecCategoryId: Int,
    @JvmField val order: Int,
    @JvmField val item: String,
    @JvmField val audioVisualType: AudioVisualType,
    @JvmField val onlineUrl: String?,
    @JvmField val attachment: AttachmentDomainModel?,
) : Serializable {

    /** A file that is a picture: it goes to the category's photo gallery. */
    val isPhoto: Boolean
        get() = audioVisualType == AudioVisualType.FILE && attachment?.contentType?.startsWith("image/") == true
}
