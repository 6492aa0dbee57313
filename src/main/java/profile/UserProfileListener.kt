package profile

import androidx.fragment.app.Fragment
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.domain.common.IPerson
import navigation.ComponentIntents

/** A screen showing a person whose profile opens on a tap. */
interface UserProfileListener {

    /** Opens the profile of [person] (the user profile screen, by the user's id). */
    fun openUserProfile(person: IPerson) {
        (this as Fragment).navigateFromFragment(ComponentIntents.openProfile(person.id))
    }
}
