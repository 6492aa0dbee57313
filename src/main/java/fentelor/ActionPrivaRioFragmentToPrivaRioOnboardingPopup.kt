/*
 * Describes a navigation action from the PrivaRio screen to its onboarding popup, carrying a
 * component id, PrivaRio component info and event colors. `getArguments` builds a Bundle with the
 * keys "component_id", "component_info" and "event_colors". Each object argument is stored as
 * Parcelable or Serializable, depending on what its declared class implements, and an
 * UnsupportedOperationException is thrown if neither applies. The destination reads the values
 * back under these same keys.
 */
package fentelor

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

public data class ActionPrivaRioFragmentToPrivaRioOnboardingPopup(
  public val componentId: Int,
  public val componentInfo: ComponentInfoDomainModel.PrivaRio,
  public val eventColors: EventColorsDomainModel
) : NavDirections {
  public override fun getActionId(): Int =
      R.id.action_privaRioFragment_to_privaRioOnboardingPopup

  @CheckResult
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The id goes in first; if a later type check throws, the partly filled bundle is dropped
      // and nothing is returned.
      result.putInt("component_id", this.componentId)
      // Parcelable is tried before Serializable, so a class that implements both is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.PrivaRio::class.java)) {
        result.putParcelable("component_info", this.componentInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.PrivaRio::class.java)) {
        result.putSerializable("component_info", this.componentInfo as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentInfoDomainModel.PrivaRio::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The event colors go through the same two-step check as the component info, each under its
      // own key.
      if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        result.putParcelable("event_colors", this.eventColors as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
        result.putSerializable("event_colors", this.eventColors as Serializable)
      } else {
        throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
