package partners

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * A partner as the partner screens read it (a partners row). hideContactDetails and hideSocialMedia
 * are the row's forLoggedContact and forLoggedSocialMedia: those details are for signed-in users
 * only.
 */
data class PartnerDomainModel(
    @JvmField val id: Int,
    @JvmField val categoryId: Int,
    @JvmField val order: Int,
    @JvmField val name: String,
    @JvmField val subname: String?,
    @JvmField val description: String?,
    @JvmField val hideContactDetails: Boolean,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val website: String?,
    @JvmField val hideSocialMedia: Boolean,
    @JvmField val facebook: String?,
    @JvmField val twitter: String?,
    @JvmField val linkedIn: String?,
    @JvmField val youtube: String?,
    @JvmField val instagram: String?,
    @JvmField val logo: AttachmentDomainModel?,
) : Serializable
