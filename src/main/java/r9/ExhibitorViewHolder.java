/*
 * Binds one exhibitor to a standard list row: logo, name, subname, a stock status line, an
 * optional video call button and a row click. Every optional view is explicitly shown or hidden on
 * each bind, because a recycled holder keeps the visibility and text left by its previous
 * exhibitor.
 */
package r9;

import extensions.ViewExtensionsKt;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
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

public final class ExhibitorViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public final void bind(ExhibitorDomainModel exhibitor, EventColorsDomainModel colors, boolean isVideoCallActive,
            Function1 onExhibitorClickListener) {
        View itemView = this.itemView;
        Picasso picasso = Picasso.get();
        AttachmentDomainModel logo = exhibitor.logo;
        // A missing logo gives a null URL, which is handed to the loader together with the
        // placeholder drawable.
        String logoUrl = logo != null ? logo.fileUrl : null;
        ImageView logoView = (ImageView) itemView.findViewById(R.id.item_exhibitor_logo_image_view);
        AppExtensionsKt.loadImageWithCacheOrPlaceholder(picasso, logoUrl, logoView, R.drawable.placeholder_photo_triangles);
        ((TextView) itemView.findViewById(R.id.item_exhibitor_name_text_view)).setText(exhibitor.name);
        ((TextView) itemView.findViewById(R.id.item_exhibitor_subname_text_view)).setText(exhibitor.subname);

        TextView couponsView = (TextView) itemView.findViewById(R.id.item_exhibitor_coupons_text_view);
        // Null colors leave the text color as it was. Color.parseColor throws
        // IllegalArgumentException if mainColor is not a parsable color string.
        if (colors != null) {
            couponsView.setTextColor(Color.parseColor(colors.mainColor));
        }
        // The nullable soldOut selects one of three states: true shows the sold-out label in red,
        // false shows the in-stock label in green, and null hides the line. In both shown states
        // the fixed red or green replaces the main color set just above.
        Boolean soldOut = exhibitor.soldOut;
        if (Boolean.TRUE.equals(soldOut)) {
            // The status format string is filled with the chosen label.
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

        // The button appears only when video calls are active and the exhibitor has a URL. For
        // example, active true with a null URL falls to the else branch and hides the button.
        if (isVideoCallActive && exhibitor.videoCallUrl != null) {
            ImageView videoCallButton = (ImageView) itemView.findViewById(R.id.item_exhibitor_video_call_button);
            videoCallButton.setClipToOutline(true);
            videoCallButton.setOnClickListener(new VideoCallClickListener(videoCallButton, exhibitor, 6));
            if (colors != null) {
                videoCallButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(colors.mainColor)));
            }
            ViewExtensionsKt.show(videoCallButton);
        } else {
            ImageView videoCallButton = (ImageView) itemView.findViewById(R.id.item_exhibitor_video_call_button);
            ViewExtensionsKt.hide(videoCallButton);
        }

        // View type 0 marks this as a plain row to the shared click listener.
        itemView.setOnClickListener(new ExhibitorClickListener(onExhibitorClickListener, exhibitor, 0));
    }

    public ExhibitorViewHolder(View itemView) {
        super(itemView);
    }
}
