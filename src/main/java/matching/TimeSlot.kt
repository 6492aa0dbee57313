package matching

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import java.io.Serializable

/** A meeting time (UTC ms) in the meeting session [sessionId], with the places free then. */
data class TimeSlot(
    val sessionId: Int,
    val startTime: Long,
    val endTime: Long,
    val places: List<PelraVanPlaceTagDomainModel>,
) : Serializable
