/*
 * One click listener class serves four different event-row clicks, chosen by kind, and the meaning
 * of target and callbacks depends on that kind. Kinds 0 and 1 open the event on the dashboard host
 * with a holder's item view. Kind 2 shows the dashboard event actions popup. Any other kind calls
 * a three-argument function with the event, the card container and a transition name. Each kind
 * must be paired with the right object types, because onClick casts them without checking.
 */
package eventlist;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import menu.MenuItemClickListener;

public final class ItemClickListener implements View.OnClickListener {
    // 0: featured event item, 1: event item, 2: event options menu, otherwise: see-all event item
    public final int kind;
    /**
     * Holds a view holder for kinds 0 and 1, and a row view for kind 2 and every other kind.
     */
    public final Object target;

    /**
     * Holds a DashboardHost for kinds 0 to 2 and a Function3 for any other kind.
     */
    public final Object callbacks;

    public final EventDomainModel event;

    /**
     * Fixes kind to 2. The given view is used only as the popup's context source.
     */
    public ItemClickListener(View view, DashboardHost hostCallbacks, EventDomainModel event) {
        this.kind = 2;
        this.target = view;
        this.callbacks = hostCallbacks;
        this.event = event;
    }

    /**
     * Note the argument order: callbacks come first and target third.
     */
    public ItemClickListener(Object obj, EventDomainModel eventDomainModel, Object obj2, int kind) {
        this.kind = kind;
        this.callbacks = obj;
        this.event = eventDomainModel;
        this.target = obj2;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        EventDomainModel $event = this.event;
        Object obj = this.target;
        Object obj2 = this.callbacks;
        switch (kind) {
            case 0:
                DashboardHost hostCallbacks = (DashboardHost) obj2;
                FeaturedEventViewHolder this$0 = (FeaturedEventViewHolder) obj;
                Intrinsics.checkNotNullParameter(hostCallbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter($event, "$event");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View itemView = this$0.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ((DashboardFragment) hostCallbacks).openEvent($event, itemView, "join_activity_transition_" + $event.id);
                return;
            case 1:
                DashboardHost hostCallbacks2 = (DashboardHost) obj2;
                EventViewHolder this$02 = (EventViewHolder) obj;
                int viewType1 = EventViewHolder.viewType;
                Intrinsics.checkNotNullParameter(hostCallbacks2, "$hostCallbacks");
                Intrinsics.checkNotNullParameter($event, "$event");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                View itemView2 = this$02.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                ((DashboardFragment) hostCallbacks2).openEvent($event, itemView2, "join_activity_transition_" + $event.id);
                return;
            case 2:
                View $this_with = (View) obj;
                DashboardHost $hostCallbacks = (DashboardHost) obj2;
                int viewType2 = EventViewHolder.viewType;
                Intrinsics.checkNotNullParameter($this_with, "$this_with");
                Intrinsics.checkNotNullParameter($hostCallbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter($event, "$event");
                // The popup is anchored to the clicked view, which is the options button, while
                // its context comes from the stored row view.
                PopupMenu popupMenu = new PopupMenu($this_with.getContext(), view);
                popupMenu.inflate(R.menu.dashboard_event_actions);
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(13, $hostCallbacks, $event));
                popupMenu.show();
                return;
            default:
                Function3 listener = (Function3) obj2;
                View $this_with2 = (View) obj;
                int viewType3 = SeeAllEventsViewHolder.viewType;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter($event, "$event");
                Intrinsics.checkNotNullParameter($this_with2, "$this_with");
                Function3 function3 = listener;
                // The container is looked up inside the stored row view, not the clicked view, and
                // passed as the shared element.
                CardView event_view_holder_container = (CardView) $this_with2.findViewById(R.id.event_view_holder_container);
                Intrinsics.checkNotNullExpressionValue(event_view_holder_container, "event_view_holder_container");
                function3.invoke($event, event_view_holder_container, "join_activity_transition_" + $event.id);
                return;
        }
    }
}
