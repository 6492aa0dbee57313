/*
 * RecyclerView adapter for a friends invitations screen that mixes invitation rows with section
 * headers. Each element's type field is its view type: 0 and 1 inflate the invitation layout, and
 * 2 and 3 inflate a section layout titled with strings read once in the constructor. The list
 * lives in a DiffingObservableList, so assigning itemList diffs it against the previous list and
 * sends the changes back to this adapter. On bind, the element's class, not its view type, decides
 * how the buttons are wired, and every button click goes to the listener given at construction.
 */
package invitations;

import extensions.ViewExtensionsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickHandler;

import com.obvovan.ptouch.sdk.CompatHelpers;

import com.google.android.material.button.MaterialButton;

import com.quaderel.app.ui.widget.userlist.invitations.FriendInvitationViewHolder;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;

import actions.InvitationActionListener;

import invitationitems.InvitationListElement;
import invitationitems.InvitationListItem;
import invitationitems.PendingInvitationListItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import sectionheader.SectionViewHolder;

public final class InvitationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Property reference for itemList, passed as the property argument whenever the delegate is
     * read or written.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
        new MutablePropertyReference1Impl(InvitationsAdapter.class, "itemList", "getItemList()Ljava/util/List;", 0)
    };
    public final InvitationActionListener listener;
    /**
     * May be null; then the accept button keeps its layout colours.
     */
    public final EventColorsDomainModel eventColors;
    public final String invitationsTitle;
    public final String outgoingTitle;
    public final DiffingObservableList items;

    public InvitationsAdapter(Context context, InvitationActionListener _invitationClickListener,
                              EventColorsDomainModel eventColors) {
        this.listener = _invitationClickListener;
        this.eventColors = eventColors;
        String string = context.getString(R.string.friends_invitations);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.friends_invitations)");
        this.invitationsTitle = string;
        String string2 = context.getString(R.string.friends_outgoing_invitations);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026nds_outgoing_invitations)");
        this.outgoingTitle = string2;

        // Passing this adapter means every later setItemList triggers notifications on this same
        // adapter; the list starts empty, so getItemCount returns 0 until a list is set.
        this.items = new DiffingObservableList(new ArrayList(), this, 0);
    }

    public final List<InvitationListElement> getItemList() {
        return (List<InvitationListElement>) this.items.getValue(this, delegatedProperties[0]);
    }

    public final void setItemList(List<InvitationListElement> list) {
        this.items.setValue(this, delegatedProperties[0], list);
    }

    @Override public final int getItemCount() {
        return this.getItemList().size();
    }

    /**
     * Returns the element's own type code; onCreateViewHolder accepts only 0 to 3 and throws for
     * any other value.
     */
    @Override public final int getItemViewType(int position) {
        return this.getItemList().get(position).type;
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The switch reads the element's type, so holder must be the class onCreateViewHolder made
        // for that same type, or the cast fails.
        switch (this.getItemList().get(position).type) {
            case 0:
            case 1: {
                FriendInvitationViewHolder viewHolder = (FriendInvitationViewHolder) holder;
                InvitationListElement element = this.getItemList().get(position);
                InvitationActionListener actionListener = this.listener;
                // Pending items are tested first; an element that is neither pending nor an
                // InvitationListItem throws IllegalStateException.
                if (element instanceof PendingInvitationListItem) {
                    PendingInvitationListItem pendingItem = (PendingInvitationListItem) element;
                    View itemView = viewHolder.itemView;
                    // Looks up the accept button and hands it, with the cancel button id, to
                    // CompatHelpers.findViewByIdChecked, then sets a ClickHandler built from code
                    // 14, the listener and the item on the button that call returns.
                    MaterialButton acceptButton = (MaterialButton) itemView.findViewById(R.id.accept_button);
                    ((MaterialButton) CompatHelpers.findViewByIdChecked(acceptButton, "accept_button", acceptButton, itemView,
                            R.id.cancel_button)).setOnClickListener(new ClickHandler(14, actionListener, pendingItem));
                    MaterialButton ignoreButton = (MaterialButton) itemView.findViewById(R.id.ignore_button);
                    Intrinsics.checkNotNullExpressionValue(ignoreButton, "ignore_button");
                    ViewExtensionsKt.hide(ignoreButton);
                    FriendInvitationViewHolder.bindUser(itemView, pendingItem.user, actionListener);
                } else {
                    if (!(element instanceof InvitationListItem)) {
                        throw new IllegalStateException("Unexpected item type!");
                    }
                    InvitationListItem invitationItem = (InvitationListItem) element;
                    View itemView = viewHolder.itemView;
                    EventColorsDomainModel colors = this.eventColors;
                    // When colours are present, the accept button takes mainColor as its tint and
                    // mainTextColor as its text colour; Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse.
                    if (colors != null) {
                        int backgroundColor = Color.parseColor(colors.mainColor);
                        int textColor = Color.parseColor(colors.mainTextColor);
                        ((MaterialButton) itemView.findViewById(R.id.accept_button))
                                .setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                        ((MaterialButton) itemView.findViewById(R.id.accept_button)).setTextColor(textColor);
                    }
                    ((MaterialButton) itemView.findViewById(R.id.accept_button))
                            .setOnClickListener(new InvitationActionClickListener(actionListener, invitationItem, 0));
                    // Accept gets an InvitationActionClickListener of type 0 and cancel gets one
                    // of type 1, each bound to this item; the cancel button first passes through
                    // CompatHelpers.findViewByIdChecked with the ignore button id.
                    MaterialButton cancelButton = (MaterialButton) itemView.findViewById(R.id.cancel_button);
                    ((MaterialButton) CompatHelpers.findViewByIdChecked(cancelButton, "cancel_button", cancelButton, itemView,
                            R.id.ignore_button)).setOnClickListener(new InvitationActionClickListener(actionListener, invitationItem, 1));
                    FriendInvitationViewHolder.bindUser(itemView, invitationItem.user, actionListener);
                }
                return;
            }
            // Section rows show only a title: type 2 the invitations heading, type 3 the outgoing
            // heading.
            case 2:
                ((SectionViewHolder) holder).bind(this.invitationsTitle);
                return;
            case 3:
                ((SectionViewHolder) holder).bind(this.outgoingTitle);
                return;
            default:
                throw new IllegalArgumentException("Unknown type!");
        }
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // The invitation types share one layout and holder, as do the two section types; passing
        // false leaves attaching to the parent to RecyclerView.
        switch (viewType) {
            case 0:
            case 1:
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                View itemView = layoutInflater.inflate(R.layout.item_friend_invitation, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026nvitation, parent, false)");
                viewHolder = new FriendInvitationViewHolder(itemView);
                break;
            case 2:
            case 3:
                layoutInflater = LayoutInflater.from(parent.getContext());
                itemView = layoutInflater.inflate(R.layout.item_section, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026m_section, parent, false)");
                viewHolder = new SectionViewHolder(itemView);
                break;
            default:
                throw new IllegalArgumentException("Unknown type!");
        }
        return viewHolder;
    }
}
