/*
 * Navigation action from the QR code screen to the user-groups success dialog. It holds a QR code
 * id, event colours, and optional text and deep link, and getArguments writes them into a Bundle
 * under fixed keys that the dialog reads back.
 */
package qrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class QrCodeToUserGroupsSuccessAction(
    val qrCodeId: Int,
    val eventColors: EventColorsDomainModel,
    val text: String?,
    val deepLink: String?
) : NavDirections {
    override fun getActionId() = R.id.action_qrCodeFragment_to_qrCodeUserGroupsSuccessDialog

    override fun getArguments() = Bundle().apply {
        putInt("qr_code_id", this@QrCodeToUserGroupsSuccessAction.qrCodeId)
        // A null text or deep link is stored as a null entry under its key, not left out.
        putString("text", this@QrCodeToUserGroupsSuccessAction.text)
        putString("deep_link", this@QrCodeToUserGroupsSuccessAction.deepLink)
        // The check is on the declared class, so its result never changes. An
        // EventColorsDomainModel that is neither Parcelable nor Serializable makes every
        // getArguments call throw, even though the id and strings were already put.
        if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
            putParcelable("event_colors", this@QrCodeToUserGroupsSuccessAction.eventColors as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
            putSerializable("event_colors", this@QrCodeToUserGroupsSuccessAction.eventColors as Serializable)
        } else {
            throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString() =
        "ActionQrCodeFragmentToQrCodeUserGroupsSuccessDialog(qrCodeId=$qrCodeId, eventColors=$eventColors, text=$text, deepLink=$deepLink)"
}
