package app.people

import com.quaderel.domain.common.IPerson

/** A person's row in a people list, with its position in the list (ItemDiffCallback types 0 and 8). */
data class PersonListItem(@JvmField val index: Int, @JvmField val person: IPerson)
