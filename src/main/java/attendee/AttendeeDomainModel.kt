package attendee

import com.quaderel.domain.common.IPerson
import java.io.Serializable

/** A stored attendee of an event or an agenda session: the person shown in the attendee lists. */
data class AttendeeDomainModel(
    @JvmField val person: IPerson,
) : Serializable
