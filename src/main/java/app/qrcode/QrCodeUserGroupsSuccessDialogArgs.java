/*
 * Holds the four arguments of a navigation destination and rebuilds them from a Bundle. fromBundle
 * requires qr_code_id and a non-null event_colors, while text and deep_link fall back to null when
 * absent. equals, hashCode and toString all cover the same four fields, so two argument sets built
 * from equal values compare equal and hash alike.
 */
package app.qrcode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeUserGroupsSuccessDialogArgs implements NavArgs {

    public final int qrCodeId;

    public final EventColorsDomainModel eventColors;

    public final String text;

    public final String deepLink;

    public QrCodeUserGroupsSuccessDialogArgs(int qrCodeId, EventColorsDomainModel eventColors, String text, String deepLink) {
        this.qrCodeId = qrCodeId;
        this.eventColors = eventColors;
        this.text = text;
        this.deepLink = deepLink;
    }

    public static final QrCodeUserGroupsSuccessDialogArgs fromBundle(Bundle bundle) {
        String text;
        String deepLink;
        // qr_code_id is checked before anything else is read, so a bundle missing it fails with
        // IllegalArgumentException even if other keys are also absent.
        if (!android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", QrCodeUserGroupsSuccessDialogArgs.class, "qr_code_id")) {
            throw new IllegalArgumentException("Required argument \"qr_code_id\" is missing and does not have an android:defaultValue");
        }
        int qrCodeId = bundle.getInt("qr_code_id");
        // Optional string: a missing key and a key mapped to null both leave the field null.
        if (bundle.containsKey("text")) {
            text = bundle.getString("text");
        } else {
            text = null;
        }
        if (bundle.containsKey("deep_link")) {
            deepLink = bundle.getString("deep_link");
        } else {
            deepLink = null;
        }
        // event_colors is required; a missing key and a stored null value each fail with their own
        // IllegalArgumentException message.
        if (!bundle.containsKey("event_colors")) {
            throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
        }
        // Runtime check that the model type can be held in a Bundle at all; if it is neither
        // Parcelable nor Serializable, UnsupportedOperationException is thrown even when the key
        // is present.
        if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) || Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
            EventColorsDomainModel eventColorsDomainModel = (EventColorsDomainModel) bundle.get("event_colors");
            if (eventColorsDomainModel != null) {
                return new QrCodeUserGroupsSuccessDialogArgs(qrCodeId, eventColorsDomainModel, text, deepLink);
            }
            throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrCodeUserGroupsSuccessDialogArgs)) {
            return false;
        }
        QrCodeUserGroupsSuccessDialogArgs qrCodeUserGroupsSuccessDialogArgs = (QrCodeUserGroupsSuccessDialogArgs) other;
        if (this.qrCodeId != qrCodeUserGroupsSuccessDialogArgs.qrCodeId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so optional text and deepLink compare
        // safely.
        if (!Intrinsics.areEqual(this.eventColors, qrCodeUserGroupsSuccessDialogArgs.eventColors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, qrCodeUserGroupsSuccessDialogArgs.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, qrCodeUserGroupsSuccessDialogArgs.deepLink)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds eventColors, qrCodeId, text and deepLink with factor 31 in wrapping int
        // arithmetic, with null strings counting as 0. For example, qrCodeId 2, eventColors hash 5
        // and both strings null give (5 + 62) * 31 = 2077, then 2077 * 31 = 64387, plus 0.
        int hashCode = (this.eventColors.hashCode() + (this.qrCodeId * 31)) * 31;
        String textValue = this.text;
        int deepLinkHash = 0;
        int hashWithText = (hashCode + (textValue == null ? 0 : textValue.hashCode())) * 31;
        String deepLinkValue = this.deepLink;
        if (deepLinkValue != null) {
            deepLinkHash = deepLinkValue.hashCode();
        }
        return hashWithText + deepLinkHash;
    }

    public final String toString() {
        // Produces a string of the form QrCodeUserGroupsSuccessDialogArgs(qrCodeId=…,
        // eventColors=…, text=…, deepLink=…), in which a null string appears as "null".
        StringBuilder builder = new StringBuilder("QrCodeUserGroupsSuccessDialogArgs(qrCodeId=");
        builder.append(this.qrCodeId);
        builder.append(", eventColors=");
        builder.append(this.eventColors);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", deepLink=");
        return android.support.v4.media.SharedHelpers.appendAndFinish(builder, this.deepLink, ')');
    }
}
