package profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import navigation.ComponentDirections

/** A screen showing a person whose profile opens on a tap. */
interface UserProfileListener {

    /** Opens the profile of [person] (the user profile screen, by the user's id). */
    fun openUserProfile(person: IPerson) {
        (this as Fragment).navigateFromFragment(
            ComponentDirections(R.id.action_pelraVanMeetingFragment_to_userProfileFragment, Bundle().apply { putString("user_id", person.id) })
        )
    }
}
