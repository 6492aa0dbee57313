/*
 * Fills one standard event row: title, date, click handling, an options button only in the
 * my-events list, the logo and banner images, and shared-element transition names. Images are
 * first requested with Picasso's offline network policy, and an AttachmentImageCallback retries
 * online if that fails. A missing attachment falls back to a local resource. Clicks go through
 * ItemClickListener, which forwards them to the dashboard host with the row view and the
 * transition name set here.
 */
package eventlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.ui.widget.eventlist.EventListType;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public EventViewHolder(View view) {
        super(view);
    }

    /**
     * Holders are recycled, so every piece of view state is set on each call, including hiding the
     * options button for other list types. This keeps settings from an earlier event off the row.
     */
    public final void bind(EventDomainModel eventDomainModel, EventListType eventListType, DashboardHost dashboardHost) {
        EventDomainModel eventDomainModel2 = eventDomainModel;
        Intrinsics.checkNotNullParameter(eventListType, "type");
        Intrinsics.checkNotNullParameter(dashboardHost, "hostCallbacks");
        View inflate = this.itemView;
        ((TextView) inflate.findViewById(R.id.event_item_title_text_view)).setText(eventDomainModel2.name);
        ((TextView) inflate.findViewById(R.id.event_item_date_text_view)).setText(eventDomainModel2.dateLabel);
        ((ImageView) inflate.findViewById(R.id.event_item_banner_image_view)).setClipToOutline(true);
        ((ImageView) inflate.findViewById(R.id.event_item_logo_image_view)).setClipToOutline(true);
        // Kind 1 makes ItemClickListener treat the host as the dashboard and use this holder's
        // itemView for the transition.
        inflate.setOnClickListener(new ItemClickListener((Object) dashboardHost, eventDomainModel2, (Object) this, 1));
        View inflate2 = this.itemView;
        if (eventListType == EventListType.MY_EVENTS) {
            ImageView imageView = (ImageView) inflate2.findViewById(R.id.event_item_options_button);
            Intrinsics.checkNotNullExpressionValue(imageView, "event_item_options_button");
            ViewExtensionsKt.show(imageView);
            ((ImageView) inflate2.findViewById(R.id.event_item_options_button)).setOnClickListener(new ItemClickListener(inflate2, dashboardHost, eventDomainModel2));
        } else {
            ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.event_item_options_button);
            Intrinsics.checkNotNullExpressionValue(imageView2, "event_item_options_button");
            ViewExtensionsKt.hide(imageView2);
        }
        View inflate3 = this.itemView;
        AttachmentDomainModel attachmentDomainModel2 = eventDomainModel2.logoAttachment;
        // With no logo attachment, resource 2131165444 is loaded directly, with no fallback
        // callback.
        if (attachmentDomainModel2 == null) {
            RequestCreator requestCreator = Picasso.get().load(2131165444);
            requestCreator.noFade();
            requestCreator.into((ImageView) inflate3.findViewById(R.id.event_item_logo_image_view), (Callback) null);
        } else {
            RequestCreator requestCreator = Picasso.get().load(attachmentDomainModel2.thumbnail200Url);
            requestCreator.noFade();
            // OFFLINE makes Picasso serve the image only from its cache. On a miss, the callback
            // with kind 2 reloads thumbnail200Url without that restriction.
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into((ImageView) inflate3.findViewById(R.id.event_item_logo_image_view), new AttachmentImageCallback(inflate3, attachmentDomainModel2, 2));
        }
        View inflate4 = this.itemView;
        AttachmentDomainModel attachmentDomainModel3 = eventDomainModel2.bannerAttachment;
        if (attachmentDomainModel3 == null) {
            RequestCreator requestCreator = Picasso.get().load(R.drawable.placeholder_event_banner_small);
            requestCreator.noFade();
            requestCreator.into((ImageView) inflate4.findViewById(R.id.event_item_banner_image_view), (Callback) null);
        } else {
            RequestCreator requestCreator = Picasso.get().load(attachmentDomainModel3.fileUrl);
            requestCreator.noFade();
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            // Kind 1 sends the banner retry to event_item_banner_image_view with the small banner
            // placeholder.
            requestCreator.into((ImageView) inflate4.findViewById(R.id.event_item_banner_image_view), new AttachmentImageCallback(inflate4, attachmentDomainModel3, 1));
        }
        ((ConstraintLayout) inflate.findViewById(R.id.event_view_holder_container)).setTransitionName("join_activity_transition_" + eventDomainModel2.id);
        ((ImageView) inflate.findViewById(R.id.event_item_logo_image_view)).setTransitionName("join_activity_transition_" + eventDomainModel2.id + "_logo");
        ((ImageView) inflate.findViewById(R.id.event_item_banner_image_view)).setTransitionName("join_activity_transition_" + eventDomainModel2.id + "_banner");
    }
}
