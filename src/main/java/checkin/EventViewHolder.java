/*
 * Shows one event in a list row: its logo, title and date label, plus a row click that hands the
 * event to a caller callback.
 */
package checkin;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickHandler;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;

public final class EventViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;

    static {
        viewType = 0;
    }

    protected EventViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Both arguments are required. There is no early return, so each bind writes the logo, title,
     * date and click handler.
     */
    public final void bind(EventDomainModel event, Function1 listener) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(listener, "listener");

        View view = this.itemView;
        AttachmentDomainModel logo = event.logoAttachment;

        // With a logo, Picasso loads fileUrl asynchronously into the image view without a
        // callback. Without one, a fixed drawable from the row's context is set directly.
        if (logo != null) {
            ImageView logoImageView = view.findViewById(R.id.logo_image_view);
            Intrinsics.checkNotNullExpressionValue(logoImageView, "logo_image_view");
            Intrinsics.checkNotNull(logo);
            RequestCreator request = Picasso.get().load(logo.fileUrl);

            request.into(logoImageView, null);
        } else {
            ImageView logoImageView = view.findViewById(R.id.logo_image_view);
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), 2131165444);
            logoImageView.setImageDrawable(drawable);
        }

        TextView eventTitleTextView = view.findViewById(R.id.event_title_text_view);
        eventTitleTextView.setText(event.name);

        TextView eventDateTextView = view.findViewById(R.id.event_date_text_view);
        eventDateTextView.setText(event.dateLabel);

        // The row click handler is built from code 4, the callback and this event.
        view.setOnClickListener(new ClickHandler(4, listener, event));

    }

}
