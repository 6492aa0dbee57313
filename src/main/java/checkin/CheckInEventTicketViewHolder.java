/*
 * Binds one event-ticket row in a check-in list and routes its clicks to two caller callbacks.
 * bind does all the work. A null ticket ends it at once. Otherwise the checked-in flag drives both
 * the print-badge button and the state icon. Badge data and the event ticket name are set next,
 * then click handlers for the row and the icon. The ticket's user decides the group-tag chips and
 * the buyer text. A missing user hides the chips and shows a localized unknown-buyer message.
 */
package checkin;

import extensions.ViewExtensionsKt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checkin2.CheckInTicketClickListener;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.instytutwolnosci.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CheckInEventTicketViewHolder extends RecyclerView.ViewHolder {

    /**
     * Assigned 0 in the static block below and not read anywhere in this class.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    /**
     * Stores the row view; every child is found again by id during each bind.
     */
    protected CheckInEventTicketViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Listener objects pair a callback with this ticket and a code: 1 row, 2 state icon, 3 print
     * button. Callbacks are required; the ticket may be null.
     */
    public final void bind(CheckInEventTicketDomainModel eventTicket,
            Function1 listener,
            Function1 printBadgeListener) {
        // Throws for a null callback before the null-ticket check, so even a null ticket needs
        // valid callbacks.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(printBadgeListener, "printBadgeListener");

        View view = this.itemView;

        // On a null ticket nothing is reset; the recycled row keeps its previous content and
        // handlers.
        if (eventTicket == null) {
            return;
        }

        View printBadgeButton = view.findViewById(
                R.id.item_check_in_user_print_badge_button);
        // Shared by the two branches below so the print button and icon never disagree.
        boolean checkedIn = eventTicket.getCheckedIn();
        // Print button shows only after check-in; its click carries code 3 to printBadgeListener.
        if (checkedIn) {
            Intrinsics.checkNotNullExpressionValue(printBadgeButton, "setCheckedState$lambda$12$lambda$10");
            ViewExtensionsKt.show(printBadgeButton);
            printBadgeButton.setOnClickListener(
                    new CheckInTicketClickListener(printBadgeListener, eventTicket, 3));
        } else {
            Intrinsics.checkNotNullExpressionValue(printBadgeButton, "setCheckedState$lambda$12$lambda$10");
            ViewExtensionsKt.hide(printBadgeButton);
        }

        MaterialButton stateIconImageView = view.findViewById(
                R.id.item_user_check_in_state_icon_image_view);

        // Accept icon with green tint after check-in, add icon with grey tint before.
        if (checkedIn) {
            stateIconImageView.setIconResource(R.drawable.icon_accept);
            stateIconImageView.setIconTintResource(R.color.snackbar_green_background_color);
        } else {
            stateIconImageView.setIconResource(R.drawable.icon_add);
            stateIconImageView.setIconTintResource(R.color.snackbar_grey_background_color);
        }

        PersonView personView = view.findViewById(
                R.id.item_user_check_in_person_view);
        personView.setCheckInEventTicketBadge(eventTicket.getBadgeData());

        TextView ticketName = view.findViewById(R.id.item_user_check_in_ticket_name);
        ticketName.setText(eventTicket.getEventTicketName());

        // Row and state icon share listener; the codes 1 and 2 tell the two taps apart.
        view.setOnClickListener(new CheckInTicketClickListener(listener, eventTicket, 1));

        MaterialButton stateIconImageView1 = view.findViewById(
                R.id.item_user_check_in_state_icon_image_view);
        stateIconImageView1.setOnClickListener(new CheckInTicketClickListener(listener, eventTicket, 2));

        // Nullable; tag chips and buyer text below each branch on it.
        UserDomainModel user = eventTicket.getUser();

        // Leaving by break l1 means tags were shown. Falling through means they are hidden and
        // cleared. Example: tags [A] show one chip A. An empty list, a null list or a null user
        // all end hidden and empty.
        l1:
        {
            // Holds the user's group tags, not invoice data.
            List invoiceItems;

            if (user != null) {
                invoiceItems = user.getUserGroupTags();
                // Empty is mapped to null so only a non-empty list can show the group.
                if (invoiceItems != null && invoiceItems.isEmpty()) {
                    invoiceItems = null;
                }

                if (invoiceItems != null) {
                    MeetingTagGroup meetingTagGroup = view.findViewById(
                            R.id.item_user_check_in_chip_group);
                    Intrinsics.checkNotNullExpressionValue(meetingTagGroup,
                            "item_user_check_in_chip_group");
                    ViewExtensionsKt.show(meetingTagGroup);
                    meetingTagGroup = view.findViewById(
                            R.id.item_user_check_in_chip_group);
                    // Emptied before adding, otherwise a reused row would show the old user's
                    // chips plus the new ones.
                    meetingTagGroup.clearTags();
                    meetingTagGroup = view.findViewById(
                            R.id.item_user_check_in_chip_group);
                    Intrinsics.checkNotNullExpressionValue(meetingTagGroup,
                            "item_user_check_in_chip_group");
                    meetingTagGroup.addTags(invoiceItems, null, false);
                    break l1;
                }
            }

            MeetingTagGroup meetingTagGroup = view.findViewById(
                    R.id.item_user_check_in_chip_group);
            Intrinsics.checkNotNullExpressionValue(meetingTagGroup,
                    "item_user_check_in_chip_group");
            ViewExtensionsKt.hide(meetingTagGroup);
            meetingTagGroup = view.findViewById(
                    R.id.item_user_check_in_chip_group);
            // Hidden groups are also emptied so no stale chips remain.
            meetingTagGroup.clearTags();
        }

        if (user != null) {
            TextView buyerName = view.findViewById(R.id.item_user_check_in_buyer_name);
            // Produces "first last, email"; a null value would print as null through Java
            // concatenation.
            buyerName.setText(
                    user.getFirstName() + " " + user.getLastName() + ", " + user.getEmail());
        } else {
            TextView buyerName = view.findViewById(R.id.item_user_check_in_buyer_name);
            // No user: a localized unknown-buyer string from the view's context.
            buyerName.setText(view.getContext().getString(R.string.admin_ticket_buyer_unknown));
        }

    }

}
