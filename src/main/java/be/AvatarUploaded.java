/*
 * Edit-profile state carrying the attachment produced by an avatar upload. Equality, hash and text
 * form all follow that one attachment, so two states with equal attachments are interchangeable.
 */
package be;

import com.quaderel.domain.attachment.AttachmentDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarUploaded extends EditProfileUiModel {
    public final AttachmentDomainModel attachment;

    public AvatarUploaded(AttachmentDomainModel attachmentDomainModel) {
        this.attachment = attachmentDomainModel;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AvatarUploaded)) {
            return false;
        }
        AvatarUploaded avatarUploaded = (AvatarUploaded) object;
        if (!Intrinsics.areEqual(this.attachment, avatarUploaded.attachment)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash comes from the attachment, which matches equals.
        return this.attachment.hashCode();
    }

    public final String toString() {
        return "AvatarUploaded(attachment=" + this.attachment + ")";
    }
}
