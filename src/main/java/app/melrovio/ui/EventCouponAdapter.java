/*
 * List adapter that renders event coupons. onCreateViewHolder inflates the coupon row, and both
 * onBindViewHolder overloads go to bindCoupon. bindCoupon fills the image, title and description,
 * then styles the row from the state that AppUtils.couponState returns. Active coupons show a QR
 * button and make the whole row clickable, and both forward the coupon to the supplied function.
 * Used and expired coupons hide the QR button and remove the row click. Payload lists are ignored,
 * so every partial update redraws the whole row.
 */
package app.melrovio.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.quaderel.domain.melrovio.model.EventCouponDomainModel;
import kotlin.jvm.functions.Function1;
import app.ui.tickets.TicketDiffCallback;
import app.util.AppUtils;
import extensions.ViewExtensionsKt;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class EventCouponAdapter extends ListAdapter {

    /**
     * Receives the tapped coupon. Every listener this adapter creates shares this one function.
     */
    public final Function1 onClickListener;

    /**
     * Created once and shared by all adapter instances. It is handed to ListAdapter, which uses it
     * to diff submitted lists.
     */
    public static final TicketDiffCallback DIFF_CALLBACK = new TicketDiffCallback(1);

    public EventCouponAdapter(Function1 onClickListener) {
        super(DIFF_CALLBACK);
        this.onClickListener = onClickListener;
    }

    public final void bindCoupon(CouponViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // If the item is null, nothing is bound, and the row keeps whatever the recycled view
        // showed last.
        EventCouponDomainModel eventCouponDomainModel = (EventCouponDomainModel) getItem(position);
        if (eventCouponDomainModel != null) {
            Function1 onClickListener = this.onClickListener;

            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            View itemView = holder.itemView;
            Picasso picasso = Picasso.get();
            Intrinsics.checkNotNullExpressionValue(picasso, "get()");
            AttachmentDomainModel attachmentDomainModel = eventCouponDomainModel.image;
            // A coupon with no image passes a null URL to the loader, together with the triangle
            // placeholder drawable.
            String str = attachmentDomainModel != null ? attachmentDomainModel.fileUrl : null;
            ImageView couponImageView = (ImageView) itemView.findViewById(R.id.item_event_coupon_image_view);
            Intrinsics.checkNotNullExpressionValue(couponImageView, "item_event_coupon_image_view");
            AppExtensionsKt.loadImageWithCacheOrPlaceholder(picasso, str, couponImageView, R.drawable.placeholder_photo_triangles);

            ((TextView) itemView.findViewById(R.id.item_event_coupon_title_text_view)).setText(eventCouponDomainModel.title);
            ((TextView) itemView.findViewById(R.id.item_event_coupon_description_text_view)).setText(eventCouponDomainModel.description);
            // Each state below sets every state-dependent property: tag text and background,
            // expiration visibility, title and description colors, QR visibility, whether the root
            // layout is enabled, and the row listener. This keeps a recycled row from carrying
            // stale styling.
            switch (AppUtils.couponState(eventCouponDomainModel)) {
                // Active coupons show the expiration text and the QR button, use a black title and
                // a secondary-color description, and are the only state with click handlers.
                case ACTIVE:
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_status_tag_text_view)).setText(itemView.getContext().getString(R.string.user_event_coupon_active_label));
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_status_tag_text_view)).setBackgroundResource(R.drawable.background_status_active);
                    TextView textView = (TextView) itemView.findViewById(R.id.item_event_coupon_expiration_text_view);
                    // the helper takes the expiration view and hands back the title view
                    ((TextView) android.support.v4.media.SharedHelpers.showAndFindView(textView, "item_event_coupon_expiration_text_view", textView, itemView, R.id.item_event_coupon_title_text_view)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_description_text_view)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_secondary));
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.item_event_coupon_qr_button);
                    Intrinsics.checkNotNullExpressionValue(imageView, "item_event_coupon_qr_button");
                    ViewExtensionsKt.show(imageView);
                    ((ImageView) itemView.findViewById(R.id.item_event_coupon_qr_button)).setOnClickListener(new EventCouponClickListener(onClickListener, eventCouponDomainModel, 0));
                    ((ConstraintLayout) itemView.findViewById(R.id.item_event_coupon_root_constraint_layout)).setEnabled(true);
                    // Both listeners call the same function with the same coupon. Only the kind
                    // argument differs.
                    itemView.setOnClickListener(new EventCouponClickListener(onClickListener, eventCouponDomainModel, 1));
                    return;
                // The root layout stays enabled here, unlike in the EXPIRED case.
                case USED:
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_status_tag_text_view)).setText(itemView.getContext().getString(R.string.user_event_coupon_used_label));
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_status_tag_text_view)).setBackgroundResource(R.drawable.background_status_used);
                    TextView textView2 = (TextView) itemView.findViewById(R.id.item_event_coupon_expiration_text_view);
                    Intrinsics.checkNotNullExpressionValue(textView2, "item_event_coupon_expiration_text_view");
                    ViewExtensionsKt.hide(textView2);
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_title_text_view)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_secondary));
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_description_text_view)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.disabled_button_color));
                    ImageView imageView2 = (ImageView) itemView.findViewById(R.id.item_event_coupon_qr_button);
                    Intrinsics.checkNotNullExpressionValue(imageView2, "item_event_coupon_qr_button");
                    ViewExtensionsKt.hide(imageView2);
                    ((ConstraintLayout) itemView.findViewById(R.id.item_event_coupon_root_constraint_layout)).setEnabled(true);
                    // Clearing the listener removes the row click that an ACTIVE bind may have set
                    // on this recycled view.
                    itemView.setOnClickListener(null);
                    return;
                // Expired coupons keep the expiration text visible but mute the colors. This is
                // the only state that disables the root layout.
                case EXPIRED:
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_status_tag_text_view)).setText(itemView.getContext().getString(R.string.user_event_coupon_expired_label));
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_status_tag_text_view)).setBackgroundResource(R.drawable.background_status_expired);
                    TextView textView3 = (TextView) itemView.findViewById(R.id.item_event_coupon_expiration_text_view);
                    ((TextView) android.support.v4.media.SharedHelpers.showAndFindView(textView3, "item_event_coupon_expiration_text_view", textView3, itemView, R.id.item_event_coupon_title_text_view)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_secondary));
                    ((TextView) itemView.findViewById(R.id.item_event_coupon_description_text_view)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.disabled_button_color));
                    ImageView imageView3 = (ImageView) itemView.findViewById(R.id.item_event_coupon_qr_button);
                    Intrinsics.checkNotNullExpressionValue(imageView3, "item_event_coupon_qr_button");
                    ViewExtensionsKt.hide(imageView3);
                    ((ConstraintLayout) itemView.findViewById(R.id.item_event_coupon_root_constraint_layout)).setEnabled(false);
                    itemView.setOnClickListener(null);
                    return;
                // For a state not handled above, the text and image are refreshed but the styling
                // from the previous bind stays.
                default:
                    break;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        CouponViewHolder holder = (CouponViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The payloads list must be non-null, but its contents are not read.
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A partial update takes the same full bind path as a plain bind.
        bindCoupon(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each new holder wraps a freshly inflated item_event_coupon row, created against the
        // parent.
        return new CouponViewHolder(android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_event_coupon, viewGroup, false, "from(parent.context)\n   \u2026nt_coupon, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Plain binds cast the holder without a null check and share the payload-aware bind path.
        bindCoupon((CouponViewHolder) viewHolder, position);
    }
}
