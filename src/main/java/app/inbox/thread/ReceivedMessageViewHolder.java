/*
 * Row holder for a message from another person. It fills the text, time-of-day and avatar views of
 * its item layout and makes the avatar clickable. The time follows the device's 12-hour or 24-hour
 * setting.
 */
package app.inbox.thread;

import kotlin.jvm.internal.Intrinsics;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.time.AgendaDateFormatter;
import app.ui.listeners.ViewClickListener;

import com.quaderel.app.ui.widget.person.AvatarView;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.instytutwolnosci.R;

import org.joda.time.format.DateTimeFormatter;

public final class ReceivedMessageViewHolder extends MessageViewHolder {

    public static final int VIEW_TYPE;

    /**
     * The constructor does not set this field. It stays null until it is assigned from outside.
     */
    public InboxCallbacks callbacks;

    static {
        VIEW_TYPE = 0;
    }

    public ReceivedMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void showMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        ((TextView) itemView.findViewById(R.id.someones_message_text_view)).setText(str);
    }

    @Override
    public final void showTimestamp(String str) {
        Intrinsics.checkNotNullParameter(str, "timestamp");
        DateTimeFormatter dateTimeFormatter = AgendaDateFormatter.timeFormatter;
        // The device setting is read on every bind, so a change to the clock format shows up when
        // rows are rebound.
        String formatTime = AgendaDateFormatter.formatTime(str, DateFormat.is24HourFormat(this.itemView.getContext()));
        ((TextView) itemView.findViewById(R.id.someones_message_timestamp_text_view)).setText(formatTime);
    }

    /**
     * Draws the user's avatar and installs a new click listener built from this holder and the
     * user. Because the listener is replaced on every bind, a recycled row does not keep the user
     * it showed before.
     */
    public final void showUser(UserDomainModel userDomainModel) {
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        AvatarView avatarView = (AvatarView) itemView.findViewById(R.id.someones_avatar_view);
        avatarView.setPersonAvatar(userDomainModel);
        avatarView.setOnClickListener(new ViewClickListener(28, this, userDomainModel));
    }
}
