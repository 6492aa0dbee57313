/*
 * Describes a navigation action to the photo destination that carries a photo id and a component.
 * `getArguments` packs both into a Bundle under the keys "photo_id" and "component". How the
 * component is stored depends on whether its declared class is Parcelable or Serializable, and any
 * other type throws.
 */
package fentelor

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

public data class ActionPrivaRioFragmentToPhotoFragment(
  public val photoId: Int,
  public val component: ComponentDomainModel
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_privaRioFragment_to_photoFragment

  @CheckResult
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class, not on the instance; if the class is both Parcelable
      // and Serializable, Parcelable wins.
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("photo_id", this.photoId)
      return result
    }

  /**
   * Combines both properties, for example a component hash of 10 and photoId 3 give 10 * 31 + 3 =
   * 313.
   */
  public override fun hashCode(): Int = component.hashCode() * 31 + photoId

  public override fun toString(): String =
      "ActionPrivaRioFragmentToPhotoFragment(component=$component, photoId=$photoId)"
}
