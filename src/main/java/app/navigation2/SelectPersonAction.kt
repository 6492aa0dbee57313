package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R

/** A person's profile (the user profile screen, UserProfileFragmentArgs' extra_user_id_key = the person's id). */
data class SelectPersonAction(val person: IPerson?) : NavDirections {
    override fun getActionId() = R.id.action_global_userProfileFragment
    override fun getArguments() = Bundle().apply { putString("extra_user_id_key", person?.id) }
}
