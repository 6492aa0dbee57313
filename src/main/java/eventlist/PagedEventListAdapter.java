/*
 * A paged adapter for event lists that picks the row kind from the list type given at
 * construction. FEATURED_EVENTS gets featured cards and every other type gets the standard event
 * row. The same type test is used at creation and in both bind paths, which keeps each holder cast
 * consistent with what was inflated. The paging library supplies the items, a TicketDiffCallback
 * instance diffs them, and each bind forwards the host callbacks.
 */
package eventlist;

import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tickets.TicketDiffCallback;

import com.quaderel.app.ui.widget.eventlist.EventListType;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PagedEventListAdapter extends PagedListAdapter {
    public static final TicketDiffCallback DIFF_CALLBACK = new TicketDiffCallback(17);
    public final EventListType eventListType;
    public final DashboardHost hostCallbacks;

    public PagedEventListAdapter(EventListType eventListType2, DashboardHost dashboardHost) {
        super(DIFF_CALLBACK);
        this.eventListType = eventListType2;
        this.hostCallbacks = dashboardHost;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is not consulted. The list type is fixed per adapter, so all rows of one
        // adapter share a layout.
        return this.eventListType == EventListType.FEATURED_EVENTS ? new FeaturedEventViewHolder(android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_featured_event, viewGroup, false, "from(parent.context)\n   …red_event, parent, false)")) : new EventViewHolder(android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_event, viewGroup, false, "from(parent.context).inf…tem_event, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        Intrinsics.checkNotNullParameter(recyclerViewHolder, "holder");
        if (this.eventListType == EventListType.FEATURED_EVENTS) {
            FeaturedEventViewHolder featuredEventViewHolder = (FeaturedEventViewHolder) recyclerViewHolder;
            // With paging placeholders enabled, getItem returns null for a row not yet loaded.
            // checkNotNull turns that into an exception instead of binding an empty row.
            Object item = getItem(position);
            Intrinsics.checkNotNull(item);
            featuredEventViewHolder.bind((EventDomainModel) item, this.hostCallbacks);
        } else {
            EventViewHolder eventViewHolder = (EventViewHolder) recyclerViewHolder;
            Object item = getItem(position);
            Intrinsics.checkNotNull(item);
            eventViewHolder.bind((EventDomainModel) item, this.eventListType, this.hostCallbacks);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position, List list) {
        Intrinsics.checkNotNullParameter(recyclerViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A non-empty payload list still leads to a full bind. An empty one is handed to the
        // two-argument overload, so both paths end in the same binding.
        if (!list.isEmpty()) {
            EventDomainModel eventDomainModel = (EventDomainModel) getItem(position);
            if (this.eventListType == EventListType.FEATURED_EVENTS) {
                FeaturedEventViewHolder featuredEventViewHolder = (FeaturedEventViewHolder) recyclerViewHolder;
                Intrinsics.checkNotNull(eventDomainModel);
                featuredEventViewHolder.bind(eventDomainModel, this.hostCallbacks);
                return;
            }
            EventViewHolder eventViewHolder = (EventViewHolder) recyclerViewHolder;
            Intrinsics.checkNotNull(eventDomainModel);
            eventViewHolder.bind(eventDomainModel, this.eventListType, this.hostCallbacks);
            return;
        }
        onBindViewHolder(recyclerViewHolder, position);
    }
}
