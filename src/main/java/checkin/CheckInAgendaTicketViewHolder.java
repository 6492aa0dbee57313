/*
 * Fills one check-in list row from an agenda ticket and connects its clicks to two callbacks
 * supplied by the caller. bind is the only entry point. After an early return for a null ticket,
 * it uses the ticket's checked-in flag to set the print-badge button and the state icon. It then
 * sets the badge data and ticket name and attaches click handlers. The tag chips and the buyer
 * line come from the ticket's user. With no user, the chips are hidden and a localized
 * unknown-buyer string is shown. Except on a null ticket, each branch writes every view it
 * reaches, so a recycled row drops the previous ticket's state.
 */
package checkin;

import extensions.ViewExtensionsKt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checkin.CheckInTicketClickListener;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.instytutwolnosci.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CheckInAgendaTicketViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set to 0 by the static initializer below; bind never reads it.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    /**
     * Only keeps the row in itemView; bind looks up every child by id on each call instead of
     * caching them.
     */
    protected CheckInAgendaTicketViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each CheckInTicketClickListener is built from a callback, the ticket and a code: 1 for the
     * whole row, 2 for the state icon, 3 for the print button. Both callbacks must be non-null,
     * but the ticket may be null.
     */
    public final void bind(CheckInAgendaTicketDomainModel checkInAgendaTicket,
            Function1 listener,
            Function1 printBadgeListener) {
        // A null callback throws here, before any view is touched, even when the ticket itself is
        // null.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(printBadgeListener, "printBadgeListener");

        View view = this.itemView;

        // A null ticket leaves the row untouched, so texts, visibility and click handlers from the
        // previous bind stay on screen.
        if (checkInAgendaTicket == null) {
            return;
        }

        View printBadgeButton = view.findViewById(
                R.id.item_check_in_user_print_badge_button);
        // Read once and reused for both the print button and the state icon, so the two always
        // reflect the same state.
        boolean isCheckedIn = checkInAgendaTicket.getCheckedIn();

        // Only a checked-in ticket gets a visible print button, wired to printBadgeListener with
        // code 3.
        if (isCheckedIn) {
            Intrinsics.checkNotNullExpressionValue(printBadgeButton,
                    "setCheckedState$lambda$12$lambda$10");
            ViewExtensionsKt.show(printBadgeButton);
            printBadgeButton.setOnClickListener(
                    new CheckInTicketClickListener(printBadgeListener,
                            checkInAgendaTicket, 3));
        } else {
            Intrinsics.checkNotNullExpressionValue(printBadgeButton,
                    "setCheckedState$lambda$12$lambda$10");
            ViewExtensionsKt.hide(printBadgeButton);
        }

        MaterialButton stateIconImageView = view.findViewById(
                R.id.item_user_check_in_state_icon_image_view);

        // Checked in gives the accept icon tinted green; not checked in gives the add icon tinted
        // grey.
        if (isCheckedIn) {
            stateIconImageView.setIconResource(R.drawable.icon_accept);
            stateIconImageView.setIconTintResource(
                    R.color.snackbar_green_background_color);
        } else {
            stateIconImageView.setIconResource(R.drawable.icon_add);
            stateIconImageView.setIconTintResource(
                    R.color.snackbar_grey_background_color);
        }

        PersonView personView = view.findViewById(
                R.id.item_user_check_in_person_view);
        personView.setCheckInEventTicketBadge(checkInAgendaTicket.getBadgeData());

        TextView ticketNameTextView = view.findViewById(
                R.id.item_user_check_in_ticket_name);
        ticketNameTextView.setText(checkInAgendaTicket.getTicketName());

        // The row tap and the state-icon tap go to the same listener and differ only by code 1 or
        // 2.
        view.setOnClickListener(
                new CheckInTicketClickListener(listener, checkInAgendaTicket, 1));

        MaterialButton stateIconImageView1 = view.findViewById(
                R.id.item_user_check_in_state_icon_image_view);
        stateIconImageView1.setOnClickListener(
                new CheckInTicketClickListener(listener, checkInAgendaTicket, 2));

        // May be null; both the tag block and the buyer line below handle that case.
        UserDomainModel user = checkInAgendaTicket.getUser();

        // The labelled block has two exits: break l1 after filling the chips, or falling through
        // to the hide-and-clear path. Example: a user with tags [A, B] shows the group holding
        // exactly A and B. A user with an empty list, a null list or no user at all reaches the
        // hide path.
        l1:
        {
            List userGroups;

            if (user != null) {
                userGroups = user.getUserGroupTags();

                // An empty list is turned into null so it takes the same hide path as a missing
                // list.
                if (userGroups != null && userGroups.isEmpty()) {
                    userGroups = null;
                }

                if (userGroups != null) {
                    MeetingTagGroup chipGroup = view.findViewById(
                            R.id.item_user_check_in_chip_group);
                    Intrinsics.checkNotNullExpressionValue(chipGroup,
                            "item_user_check_in_chip_group");
                    ViewExtensionsKt.show(chipGroup);
                    chipGroup = view.findViewById(
                            R.id.item_user_check_in_chip_group);
                    // Clearing before addTags stops chips left from a recycled row from piling up
                    // with this user's tags.
                    chipGroup.clearTags();
                    chipGroup = view.findViewById(
                            R.id.item_user_check_in_chip_group);
                    Intrinsics.checkNotNullExpressionValue(chipGroup,
                            "item_user_check_in_chip_group");
                    chipGroup.addTags(userGroups, null, false);
                    break l1;
                }
            }

            MeetingTagGroup chipGroup = view.findViewById(
                    R.id.item_user_check_in_chip_group);
            Intrinsics.checkNotNullExpressionValue(chipGroup,
                    "item_user_check_in_chip_group");
            ViewExtensionsKt.hide(chipGroup);
            chipGroup = view.findViewById(
                    R.id.item_user_check_in_chip_group);
            // Cleared even though hidden, so the group never keeps chips from an earlier user.
            chipGroup.clearTags();
        }

        if (user != null) {
            TextView userNameTextView = view.findViewById(
                    R.id.item_user_check_in_buyer_name);
            // Gives first name, a space, last name, a comma and the email, e.g. Ann and Lee give
            // "Ann Lee, " followed by the email. By Java string concatenation, a null part prints
            // as the text null.
            userNameTextView.setText(
                    user.getFirstName() + " " + user.getLastName() + ", " + user.getEmail());
        } else {
            TextView userNameTextView = view.findViewById(
                    R.id.item_user_check_in_buyer_name);
            // Without a user the line shows a string resource from the row's context instead of
            // buyer details.
            userNameTextView.setText(view.getContext()
                    .getString(R.string.admin_ticket_buyer_unknown));
        }

    }

}
