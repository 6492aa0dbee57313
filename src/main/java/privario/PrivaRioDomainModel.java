/*
 * Holds an id, a creation timestamp, a like counter, liked and reported flags, an attachment and a
 * user as an immutable value. equals compares all seven fields. hashCode folds them with the
 * factor 31 in the same order, so equal objects hash equally.
 */
package privario;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.user.UserDomainModel;

public final class PrivaRioDomainModel {
    public final int id;
    public final long createdAtTimestamp;
    public final int likesCounter;
    public final boolean isLiked;
    public final boolean isReported;
    public final AttachmentDomainModel imageAttachment;
    public final UserDomainModel user;

    public PrivaRioDomainModel(int id, long createdAtTimestamp, int likesCounter, boolean isLiked, boolean isReported, AttachmentDomainModel attachment, UserDomainModel user) {
        this.id = id;
        this.createdAtTimestamp = createdAtTimestamp;
        this.likesCounter = likesCounter;
        this.isLiked = isLiked;
        this.isReported = isReported;
        this.imageAttachment = attachment;
        this.user = user;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrivaRioDomainModel)) return false;
        PrivaRioDomainModel other = (PrivaRioDomainModel) o;
        if (this.id != other.id) return false;
        if (this.createdAtTimestamp != other.createdAtTimestamp) return false;
        if (this.likesCounter != other.likesCounter) return false;
        if (this.isLiked != other.isLiked) return false;
        if (this.isReported != other.isReported) return false;
        // The two object fields are compared with Intrinsics.areEqual, which also treats two nulls
        // as equal.
        if (!Intrinsics.areEqual(this.imageAttachment, other.imageAttachment)) return false;
        if (!Intrinsics.areEqual(this.user, other.user)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int id = this.id;
        long timestamp = this.createdAtTimestamp;
        // Each step multiplies the running hash by 31 before adding the next field: id 1,
        // timestamp 0 and likesCounter 2 give ((1*31+0)*31+2)*31 = 29853.
        int hash = ((id * 31 + (int) (timestamp ^ (timestamp >>> 32))) * 31 + this.likesCounter) * 31;
        boolean liked = this.isLiked;

        hash = (hash + (liked ? 1 : 0)) * 31;
        boolean reported = this.isReported;

        // The reported flag adds 1 or 0. The attachment hash and then the user hash are mixed in,
        // each after another multiply by 31.
        return this.user.hashCode() + ((this.imageAttachment.hashCode() + ((hash + (reported ? 1 : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("PrivaRioDomainModel(id=").append(this.id).append(", createdAtTimestamp=").append(this.createdAtTimestamp).append(", likesCounter=").append(this.likesCounter).append(", isLiked=").append(this.isLiked).append(", isReported=");
        return builder.append(this.isReported).append(", imageAttachment=").append(this.imageAttachment).append(", user=").append(this.user).append(')').toString();
    }
}
