/*
 * Fills one row of the see-all events list. It hides the section title, shows the event card, sets
 * the title, date and logo, and sends taps to the listener through ItemClickListener kind 3. The
 * logo is loaded straight from the network with resource 2131165444 as placeholder and no fallback
 * callback.
 */
package eventlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import extensions.ViewExtensionsKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SeeAllEventsViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public SeeAllEventsViewHolder(View view) {
        super(view);
    }

    public final void bind(EventDomainModel eventDomainModel, Function3 listener) {
        View inflate = this.itemView;
        TextView textView = (TextView) inflate.findViewById(R.id.section_title_text_view);
        Intrinsics.checkNotNullExpressionValue(textView, "section_title_text_view");
        // The layout holds both a section title and an event card. Both visibilities are set on
        // every bind instead of being left to the layout's defaults.
        ViewExtensionsKt.hide(textView);
        CardView cardView = (CardView) inflate.findViewById(R.id.event_view_holder_container);
        Intrinsics.checkNotNullExpressionValue(cardView, "event_view_holder_container");
        ViewExtensionsKt.show(cardView);
        // Kind 3 falls into ItemClickListener's default branch, which finds the card inside this
        // row view and passes it to the listener.
        inflate.setOnClickListener(new ItemClickListener((Object) listener, eventDomainModel, (Object) inflate, 3));
        ((TextView) inflate.findViewById(R.id.event_title_text_view)).setText(eventDomainModel.name);
        ((TextView) inflate.findViewById(R.id.event_date_text_view)).setText(eventDomainModel.dateLabel);
        Picasso picasso = Picasso.get();
        AttachmentDomainModel attachmentDomainModel = eventDomainModel.logoAttachment;
        // A missing logo attachment gives a null path. Picasso then shows the placeholder and
        // starts no request.
        RequestCreator requestCreator = picasso.load(attachmentDomainModel != null ? attachmentDomainModel.thumbnail200Url : null);
        requestCreator.placeholder(2131165444);
        requestCreator.into((ImageView) inflate.findViewById(R.id.event_logo_image_view), (Callback) null);
        ((CardView) inflate.findViewById(R.id.event_view_holder_container)).setTransitionName("join_activity_transition_" + eventDomainModel.id);
    }
}
