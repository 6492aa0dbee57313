/*
 * Binds one exhibitor to a VIP list row, which adds a second shaped logo to the standard row's
 * fields. Each view follows the same steps: find it, fill it, then show or hide it explicitly so
 * that recycled rows do not keep stale state. Unlike the standard row, the coupons line is never
 * tinted with the event colors.
 */
package r9;

import extensions.ViewExtensionsKt;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

import q9.VideoCallClickListener;

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;

import kotlin.jvm.functions.Function1;

public final class ExhibitorVipViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static view type constant, fixed at zero by the static initializer below.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    public final void bind(ExhibitorDomainModel exhibitor, EventColorsDomainModel colors, boolean owner,
            Function1 onExhibitorClickListener) {
        View itemView = this.itemView;
        Picasso picasso = Picasso.get();
        AttachmentDomainModel logo = exhibitor.logo;
        // A null logo yields a null URL, and the loader falls back to the placeholder drawable.
        String logoUrl = logo != null ? logo.fileUrl : null;
        ImageView logoView = (ImageView) itemView.findViewById(R.id.item_exhibitor_vip_logo_image_view);
        AppExtensionsKt.loadImageWithCacheOrPlaceholder(picasso, logoUrl, logoView, R.drawable.placeholder_photo_triangles);

        AttachmentDomainModel vipLogo = exhibitor.vipLogo;
        // The shaped container is shown only when vipLogo and its fileUrl are both non-null. That
        // check is what keeps the vipLogo.fileUrl read below from dereferencing null.
        if ((vipLogo != null ? vipLogo.fileUrl : null) != null) {
            FrameLayout shapedContainer = (FrameLayout) itemView.findViewById(R.id.item_exhibitor_vip_shaped_image_container);
            ViewExtensionsKt.show(shapedContainer);
            Picasso shapedPicasso = Picasso.get();
            ImageView shapedView = (ImageView) itemView.findViewById(R.id.item_exhibitor_vip_shaped_image_view);
            AppExtensionsKt.loadImageWithCacheOrPlaceholder(shapedPicasso, vipLogo.fileUrl, shapedView,
                    R.drawable.placeholder_photo_triangles);
        } else {
            FrameLayout shapedContainer = (FrameLayout) itemView.findViewById(R.id.item_exhibitor_vip_shaped_image_container);
            // The container is hidden otherwise, so a recycled row that earlier held a VIP logo
            // does not keep showing it.
            ViewExtensionsKt.hide(shapedContainer);
        }

        // The button needs the owner flag set to true and a non-null videoCallUrl. If either is
        // missing, the button is hidden.
        if (owner && exhibitor.videoCallUrl != null) {
            ImageView videoCallButton = (ImageView) itemView.findViewById(R.id.item_exhibitor_vip_video_call_button);
            videoCallButton.setClipToOutline(true);
            // Color.parseColor throws IllegalArgumentException on an unparsable mainColor. Null
            // colors keep the button's current tint.
            if (colors != null) {
                videoCallButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(colors.mainColor)));
            }
            videoCallButton.setOnClickListener(new VideoCallClickListener(videoCallButton, exhibitor, 7));
            ViewExtensionsKt.show(videoCallButton);
        } else {
            ImageView videoCallButton = (ImageView) itemView.findViewById(R.id.item_exhibitor_vip_video_call_button);
            ViewExtensionsKt.hide(videoCallButton);
        }

        ((TextView) itemView.findViewById(R.id.item_exhibitor_vip_name_text_view)).setText(exhibitor.name);
        ((TextView) itemView.findViewById(R.id.item_exhibitor_vip_subname_text_view)).setText(exhibitor.subname);

        TextView couponsView = (TextView) itemView.findViewById(R.id.item_exhibitor_vip_coupons_text_view);
        // Null soldOut hides the line. True shows the sold-out label in red, and false shows the
        // in-stock label in green.
        Boolean soldOut = exhibitor.soldOut;
        if (Boolean.TRUE.equals(soldOut)) {
            String format = couponsView.getContext().getString(R.string.exhibitors_coupon_sold_out_status);
            couponsView.setText(String.format(format,
                    couponsView.getContext().getString(R.string.moderator_exhibitor_sold_out_label)));
            couponsView.setTextColor(
                    ContextCompat.getColor(couponsView.getContext(), R.color.snackbar_red_background_color));
            ViewExtensionsKt.show(couponsView);
        } else if (Boolean.FALSE.equals(soldOut)) {
            String format = couponsView.getContext().getString(R.string.exhibitors_coupon_sold_out_status);
            couponsView.setText(String.format(format,
                    couponsView.getContext().getString(R.string.moderator_exhibitor_in_stock_label)));
            couponsView.setTextColor(
                    ContextCompat.getColor(couponsView.getContext(), R.color.snackbar_green_background_color));
            ViewExtensionsKt.show(couponsView);
        } else if (soldOut == null) {
            ViewExtensionsKt.hide(couponsView);
        }

        // View type 1 marks this as a VIP row to the shared click listener, which still passes the
        // exhibitor to the same callback.
        itemView.setOnClickListener(new ExhibitorClickListener(onExhibitorClickListener, exhibitor, 1));
    }

    public ExhibitorVipViewHolder(View itemView) {
        super(itemView);
    }
}
