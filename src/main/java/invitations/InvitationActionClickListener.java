/*
 * Click handler for invitation row buttons that passes the row's user to the invitations view
 * model, either to accept or to cancel according to the type code. The listener must be an
 * InvitationsFragment, because onClick casts it to reach invitationsViewModel().
 * InvitationsAdapter creates one of these per button on each bind.
 */
package invitations;

import android.view.View;

import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;

import actions.InvitationActionListener;

import invitationitems.InvitationListItem;

import kotlin.jvm.internal.Intrinsics;

public final class InvitationActionClickListener implements View.OnClickListener {

    // 0: accept the invitation, otherwise: cancel it
    public final int type;
    public final InvitationActionListener listener;
    public final InvitationListItem item;

    public InvitationActionClickListener(InvitationActionListener listener, InvitationListItem item, int type) {
        this.type = type;
        this.listener = listener;
        this.item = item;
    }

    /**
     * Both branches null-check listener and item before passing item.user on; these checks run on
     * every click, not at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(item, "$item");
                ((InvitationsFragment) listener).invitationsViewModel().acceptInvitationFromUser(item.user);
                return;
            default:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(item, "$item");
                ((InvitationsFragment) listener).invitationsViewModel().cancelInvitationFromUser(item.user);
                return;
        }
    }
}
