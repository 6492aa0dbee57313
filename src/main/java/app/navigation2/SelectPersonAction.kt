package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

/** A tapped person's avatar: the avatar pop-up with the person (AvatarDialogFragmentArgs' "person"). */
data class SelectPersonAction(val person: IPerson?) : NavDirections {
    override fun getActionId() = R.id.action_global_avatarDialogFragment
    override fun getArguments() = Bundle().apply { putSerializable("person", person as Serializable?) }
}
