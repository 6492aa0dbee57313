package meeting

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import java.io.Serializable

/**
 * A free meeting slot the server suggests: the meeting session, start and end (UTC milliseconds)
 * and the places available then.
 */
data class MeetingSuggestionDomainModel(
    @JvmField val sessionId: Int,
    @JvmField val timeStart: Long,
    @JvmField val timeEnd: Long,
    @JvmField val places: List<PelraVanPlaceTagDomainModel>,
) : Serializable
