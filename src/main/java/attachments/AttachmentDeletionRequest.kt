package attachments

/**
 * Which attachment to delete on the server (DeleteAvatarUseCase: the user's avatar attachment; the
 * edit-profile screen names it DeleteAvatarParams(avatar attachment id)).
 */
data class AttachmentDeletionRequest(
    @JvmField val attachmentId: Int,
)
