/*
 * Row holder for the current user's own message. It fills the text and time views and shows the
 * delivery state. showState has three looks: pending is dimmed to half opacity, not-sent shows the
 * resend group and makes the whole row clickable, and sent is fully opaque with no resend group
 * and no click.
 */
package app.inbox.thread;

import kotlin.jvm.internal.Intrinsics;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.inbox.model.InboxMessage;
import app.time.AgendaDateFormatter;
import app.ui.clicks.ClickDispatcher;
import extensions.ViewExtensionsKt;

import com.quaderel.domain.inbox.InboxMessageState;
import com.quaderel.instytutwolnosci.R;

import org.joda.time.format.DateTimeFormatter;

public final class SentMessageViewHolder extends MessageViewHolder {

    public static final int VIEW_TYPE;

    /**
     * The constructor does not set this field, and no code in this class assigns it.
     */
    public InboxMessage inboxMessage;

    public InboxCallbacks callbacks;

    static {
        VIEW_TYPE = 0;
    }

    public SentMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void showMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        ((TextView) itemView.findViewById(R.id.my_message_text_view)).setText(str);
    }

    @Override
    public final void showTimestamp(String str) {
        Intrinsics.checkNotNullParameter(str, "timestamp");
        DateTimeFormatter dateTimeFormatter = AgendaDateFormatter.timeFormatter;
        // The time follows the device's 12-hour or 24-hour setting, read again on every bind.
        String formatTime = AgendaDateFormatter.formatTime(str, DateFormat.is24HourFormat(this.itemView.getContext()));
        ((TextView) itemView.findViewById(R.id.my_message_timestamp_text_view)).setText(formatTime);
    }

    /**
     * Every handled state sets the background alpha, the resend group's visibility and the row
     * click listener. Holders are recycled, and any one of these left unset would keep the look of
     * the previous row.
     */
    public final void showState(InboxMessageState inboxMessageState) {
        Intrinsics.checkNotNullParameter(inboxMessageState, "state");
        switch (inboxMessageState) {
            case PENDING: {
                this.itemView.findViewById(R.id.my_message_background_view).setAlpha(0.5f);
                Group group = (Group) itemView.findViewById(R.id.my_message_resend_group);
                Intrinsics.checkNotNullExpressionValue(group, "itemView.my_message_resend_group");
                ViewExtensionsKt.hide(group);
                // Clearing the listener removes a resend handler that a NOT_SENT bind may have
                // left on this recycled row.
                this.itemView.setOnClickListener(null);
                break;
            }
            case NOT_SENT: {
                Group group2 = (Group) itemView.findViewById(R.id.my_message_resend_group);
                Intrinsics.checkNotNullExpressionValue(group2, "itemView.my_message_resend_group");
                ViewExtensionsKt.show(group2);
                this.itemView.findViewById(R.id.my_message_background_view).setAlpha(1.0f);
                // Only NOT_SENT rows get a row-wide click handler. It is built from this holder.
                this.itemView.setOnClickListener(new ClickDispatcher(this, 9));
                break;
            }
            case SENT: {
                this.itemView.findViewById(R.id.my_message_background_view).setAlpha(1.0f);
                Group group3 = (Group) itemView.findViewById(R.id.my_message_resend_group);
                Intrinsics.checkNotNullExpressionValue(group3, "itemView.my_message_resend_group");
                ViewExtensionsKt.hide(group3);
                this.itemView.setOnClickListener(null);
                break;
            }
            // For a state not handled above, the views keep whatever the previous bind left.
            default:
                break;
        }
    }
}
