package profileparams

import com.quaderel.domain.user.UserDomainModel

/**
 * The signed-in user's profile as it is to be saved (UpdateMyProfileUseCase).
 */
data class UpdateMyProfileParams(@JvmField val user: UserDomainModel)
