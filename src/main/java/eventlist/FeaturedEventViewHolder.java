/*
 * Fills one featured event card with a single large image and click handling;
 * PagedEventListAdapter uses it for the featured list. The image comes from the highlighted
 * banner, or else the ordinary banner, or else a local resource. A remote image is tried offline
 * first, and AttachmentImageCallback kind 0 reloads it online on failure.
 */
package eventlist;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedEventViewHolder extends RecyclerView.ViewHolder {
    public FeaturedEventViewHolder(View view) {
        super(view);
    }

    public final void bind(EventDomainModel eventDomainModel, DashboardHost dashboardHost) {
        // The event must be non-null, because its fields are read without a check.
        Intrinsics.checkNotNullParameter(dashboardHost, "hostCallbacks");
        View inflate = this.itemView;
        // Kind 0 makes ItemClickListener open the event on the host using this holder's itemView.
        inflate.setOnClickListener(new ItemClickListener((Object) dashboardHost, eventDomainModel, (Object) this, 0));
        ((ImageView) inflate.findViewById(R.id.featured_event_item_logo_image_view)).setClipToOutline(true);
        AttachmentDomainModel attachmentDomainModel = eventDomainModel.highlightedBannerAttachment;
        if (attachmentDomainModel == null) {
            attachmentDomainModel = eventDomainModel.bannerAttachment;
        }
        if (attachmentDomainModel == null) {
            Picasso.get().load(2131165444).into((ImageView) inflate.findViewById(R.id.featured_event_item_logo_image_view), (Callback) null);
        } else {
            RequestCreator requestCreator = Picasso.get().load(attachmentDomainModel.fileUrl);
            requestCreator.noFade();
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into((ImageView) inflate.findViewById(R.id.featured_event_item_logo_image_view), new AttachmentImageCallback(inflate, attachmentDomainModel, 0));
        }
        ((ConstraintLayout) inflate.findViewById(R.id.event_view_holder_container)).setTransitionName("join_activity_transition_" + eventDomainModel.id);
        ((ImageView) inflate.findViewById(R.id.featured_event_item_logo_image_view)).setTransitionName("join_activity_transition_" + eventDomainModel.id + "_banner");
    }
}
