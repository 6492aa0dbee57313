package partnerlogo;

import android.widget.ImageView;

import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import partners.PartnerDomainModel;
import partners.PartnerViewHolder;

/**
 * The second half of a partner row's cache-first logo load (kind 12, PartnersAdapter): a logo that
 * is not cached is loaded from the network into the row's logo view.
 */
public final class PartnerLogoCallback implements Callback {
    public final int kind;
    public final PartnerViewHolder holder;
    public final PartnerDomainModel partner;

    public PartnerLogoCallback(int kind, PartnerViewHolder holder, PartnerDomainModel partner) {
        this.kind = kind;
        this.holder = holder;
        this.partner = partner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        ImageView logo = holder.itemView.findViewById(R.id.partner_logo_image_view);
        Picasso.get().load(partner.logo != null ? partner.logo.fileUrl : null).into(logo);
    }
}
