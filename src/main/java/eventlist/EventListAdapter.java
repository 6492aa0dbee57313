/*
 * A non-paged RecyclerView adapter for a list of events. Every row is inflated from item_event and
 * bound by EventViewHolder. The list type and host callbacks given at construction go unchanged to
 * every bind, so the holder decides from the type whether the options button appears and sends
 * clicks to the host. Item diffing is handed to a shared TicketDiffCallback instance.
 */
package eventlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tickets.TicketDiffCallback;

import com.quaderel.app.ui.widget.eventlist.EventListType;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventListAdapter extends ListAdapter {
    public static final TicketDiffCallback DIFF_CALLBACK = new TicketDiffCallback(16);
    public final EventListType eventListType;
    public final DashboardHost hostCallbacks;

    public EventListAdapter(EventListType eventListType2, DashboardHost dashboardHost) {
        super(DIFF_CALLBACK);
        this.eventListType = eventListType2;
        this.hostCallbacks = dashboardHost;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new EventViewHolder(android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_event, viewGroup, false, "from(parent.context).inf…tem_event, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        Intrinsics.checkNotNullParameter(recyclerViewHolder, "holder");
        // getItem returns the element from the submitted list. checkNotNull makes a null entry
        // fail here with an exception instead of inside bind.
        EventDomainModel eventDomainModel = (EventDomainModel) getItem(position);
        Intrinsics.checkNotNull(eventDomainModel);
        ((EventViewHolder) recyclerViewHolder).bind(eventDomainModel, this.eventListType, this.hostCallbacks);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position, List list) {
        Intrinsics.checkNotNullParameter(recyclerViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With or without payloads the row gets a full rebind, so a partial update costs the same
        // as a full one.
        if (!list.isEmpty()) {
            EventDomainModel eventDomainModel = (EventDomainModel) getItem(position);
            Intrinsics.checkNotNull(eventDomainModel);
            ((EventViewHolder) recyclerViewHolder).bind(eventDomainModel, this.eventListType, this.hostCallbacks);
            return;
        }
        EventDomainModel eventDomainModel2 = (EventDomainModel) getItem(position);
        Intrinsics.checkNotNull(eventDomainModel2);
        ((EventViewHolder) recyclerViewHolder).bind(eventDomainModel2, this.eventListType, this.hostCallbacks);
    }
}
