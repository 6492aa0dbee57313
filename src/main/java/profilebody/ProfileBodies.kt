package profilebody

/** The user whose components the user has in common with in the event (GetCommonComponentListUseCase). */
data class CommonComponentBody(@JvmField val eventId: Int, @JvmField val userUuid: String)

/** The user whose business-matching tags the user has in common with in the event (GetCommonFilterTagsUseCase). */
data class UserTagsBody(@JvmField val eventId: Int, @JvmField val userUuid: String)

/** The user to start a video call with (JoinVideoCallWithUserUseCase). */
data class UserIdDomainBody(@JvmField val userUuid: String)
