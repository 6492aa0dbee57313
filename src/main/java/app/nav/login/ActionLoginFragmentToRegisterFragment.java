/*
 * Describes one navigation step as an action id plus an arguments bundle built from a source view
 * tag and an integer event id. The id comes from the generated R class, and getArguments builds a
 * new Bundle on every call, so a caller may change the returned bundle freely. equals and hashCode
 * use both fields, so two directions with the same tag and id can stand in for each other.
 */
package app.nav.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.instytutwolnosci.R;

import java.io.Serializable;

public final class ActionLoginFragmentToRegisterFragment implements NavDirections {
    public final ViewTag sourceViewTag;
    public final int eventId;
    @Override
    public final int getActionId() {
    return R.id.action_loginFragment_to_registerFragment;
     }
    @Override
    public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The branch is chosen by the ViewTag class, not by the value, so a null tag is still stored
      // under the key rather than skipped.
      if (Parcelable.class.isAssignableFrom(ViewTag.class)) {
         bundle.putParcelable("source_view_tag", (Parcelable) (Object) this.sourceViewTag);
      } else {
         if (!Serializable.class.isAssignableFrom(ViewTag.class)) {
            throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
         Serializable serializableTag = (Serializable)this.sourceViewTag;
         bundle.putSerializable("source_view_tag", serializableTag);
      }
      bundle.putInt("event_id", this.eventId);
      return bundle;
     }
    @Override
    public final String toString() {
     return android.support.v4.media.SharedHelpers.appendIntAndFinish(new StringBuilder("ActionLoginFragmentToRegisterFragment(sourceViewTag=")
             .append(this.sourceViewTag).append(", eventId="), this.eventId, ')');
     }

    @Override
    public final int hashCode() {
        ViewTag tag = this.sourceViewTag;
        // Example: a null tag with eventId 7 gives 0 * 31 + 7 = 7.
        return (tag == null ? 0 : tag.hashCode()) * 31 + this.eventId;
     }
    @Override
    public final boolean equals(Object other) {
    if (this == other) {
          return true;
     } else if (!(other instanceof ActionLoginFragmentToRegisterFragment)) {
          return false;
     } else {
         ActionLoginFragmentToRegisterFragment that = (ActionLoginFragmentToRegisterFragment)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sourceViewTag, that.sourceViewTag)) {
              return false;
         } else {
          return this.eventId == that.eventId;
          }
         }
     }
    /**
     * Parameters come in the reverse of field order, eventId first; the tag is not checked for
     * null.
     */
    public ActionLoginFragmentToRegisterFragment(int eventId, ViewTag sourceViewTag) {
      this.sourceViewTag = sourceViewTag;
     this.eventId = eventId;
     }
}
