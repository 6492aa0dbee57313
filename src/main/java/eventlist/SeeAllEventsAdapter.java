/*
 * A paged adapter for the see-all events screen; its rows use item_see_all_events and
 * SeeAllEventsViewHolder. One Function3 given at construction is passed to every bind, and it
 * receives the event, its card view and a transition name when a row is tapped. Binding goes
 * through bindItem, which sets a transition name on the card container before the holder fills the
 * row.
 */
package eventlist;

import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tickets.TicketDiffCallback;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SeeAllEventsAdapter extends PagedListAdapter {
    public static final TicketDiffCallback DIFF_CALLBACK = new TicketDiffCallback(18);
    public final Function3 listener;

    public SeeAllEventsAdapter(Function3 function3) {
        super(DIFF_CALLBACK);
        this.listener = function3;
    }

    /**
     * Both bind overloads reach this when there are no payloads. getItem runs twice: the first
     * call tolerates null for the transition name, the second requires an item.
     */
    public final void bindItem(SeeAllEventsViewHolder seeAllEventsViewHolder, int position) {
        Intrinsics.checkNotNullParameter(seeAllEventsViewHolder, "holder");
        StringBuilder sb = new StringBuilder();
        sb.append("join_activity_transition");
        EventDomainModel eventDomainModel = (EventDomainModel) getItem(position);
        // For event id 42 this builds join_activity_transition42, with no underscore. A null item
        // gives join_activity_transitionnull.
        sb.append(eventDomainModel != null ? Integer.valueOf(eventDomainModel.id) : null);
        // SeeAllEventsViewHolder.bind then sets join_activity_transition_42 on the same container,
        // so that underscored name is the one left after binding.
        ViewCompat.setTransitionName(seeAllEventsViewHolder.itemView.findViewById(R.id.event_view_holder_container), sb.toString());
        EventDomainModel eventDomainModel2 = (EventDomainModel) getItem(position);
        Intrinsics.checkNotNull(eventDomainModel2);
        Function3 listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        seeAllEventsViewHolder.bind(eventDomainModel2, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new SeeAllEventsViewHolder(android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_see_all_events, viewGroup, false, "from(parent.context).inf…ll_events, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position, List list) {
        SeeAllEventsViewHolder seeAllEventsViewHolder = (SeeAllEventsViewHolder) recyclerViewHolder;
        Intrinsics.checkNotNullParameter(seeAllEventsViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The payload path repeats bindItem's steps inline, so both paths leave the row in the
        // same state.
        if (!list.isEmpty()) {
            EventDomainModel eventDomainModel = (EventDomainModel) getItem(position);
            ViewCompat.setTransitionName(seeAllEventsViewHolder.itemView.findViewById(R.id.event_view_holder_container), "join_activity_transition" + (eventDomainModel != null ? Integer.valueOf(eventDomainModel.id) : null));
            Intrinsics.checkNotNull(eventDomainModel);
            Function3 listener = this.listener;
            Intrinsics.checkNotNullParameter(listener, "listener");
            seeAllEventsViewHolder.bind(eventDomainModel, listener);
            return;
        }
        bindItem(seeAllEventsViewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        bindItem((SeeAllEventsViewHolder) recyclerViewHolder, position);
    }
}
