/*
 * Adapts a list of partners to RecyclerView rows inflated from a layout id given at construction.
 * onCreateViewHolder inflates that layout into a PartnerViewHolder. onBindViewHolder fills the
 * name and scope when a feature flag allows it, loads the logo with Picasso from its offline
 * cache, and attaches a click handler carrying the partner. The list is stored as passed. Row
 * count is its size and positions index straight into it, so RecyclerView must be notified when it
 * changes.
 */
package partners;

import extensions.ViewExtensionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.FeatureFlags;

import partnerlogo.PartnerLogoCallback;

import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import partnerclick.PartnerClickListener;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class PartnersAdapter extends RecyclerView.Adapter {

    /**
     * Each element is cast to PartnerDomainModel when bound, so any other type fails at bind time.
     */
    public final List partners;

    public final int layoutId;

    /**
     * May be stored as null, but onBindViewHolder rejects a null value, so it must be set before
     * any row binds.
     */
    public final Function1 clickListener;

    public PartnersAdapter(int layoutId, List partners, Function1 callback) {
        Intrinsics.checkNotNullParameter(partners, "partners");
        this.partners = partners;
        this.layoutId = layoutId;
        this.clickListener = callback;
    }

    public final int getItemCount() {
        return partners.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        // The cast relies on every holder coming from onCreateViewHolder here, which only creates
        // PartnerViewHolder.
        PartnerViewHolder partnerViewHolder = (PartnerViewHolder) holder;
        Intrinsics.checkNotNullParameter(partnerViewHolder, "holder");
        PartnerDomainModel partner = (PartnerDomainModel) partners.get(position);
        Intrinsics.checkNotNullParameter(partner, "partner");
        Function1 onPartnerClickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(onPartnerClickListener,
                "onPartnerClickListener");
        // When the flag is off, the name and scope views are neither filled nor hidden and keep
        // what the layout or an earlier bind left.
        Boolean showSponsorsNameAndScope = FeatureFlags.SHOW_SPONSORS_NAME_AND_SCOPE;
        Intrinsics.checkNotNullExpressionValue(showSponsorsNameAndScope,
                "SHOW_SPONSORS_NAME_AND_SCOPE");
        if (showSponsorsNameAndScope.booleanValue()) {
            TextView nameTextView = partnerViewHolder.itemView.findViewById(
                    R.id.partner_name_text_view);
            CharSequence charSequence = partner.name;

            // The name is shown when it is not blank. Otherwise it is hidden, so a
            // recycled row never shows another partner's name.
            boolean hasName = !StringsKt.isBlank(charSequence);
            if (hasName) {
                Intrinsics.checkNotNullExpressionValue(nameTextView, "bind$lambda$0");
                ViewExtensionsKt.show(nameTextView);
                nameTextView.setText(partner.name);
            } else {
                Intrinsics.checkNotNullExpressionValue(nameTextView, "bind$lambda$0");
                ViewExtensionsKt.hide(nameTextView);
            }

            TextView scopeTextView = partnerViewHolder.itemView.findViewById(
                    R.id.partner_scope_text_view);
            // Scope may be null; the check below treats null like blank.
            CharSequence scopeCharSequence = partner.subname;

            // constant is 0 only for a non-null scope that is not blank. Only 0 shows
            // the scope text.
            Integer constant;
            if (scopeCharSequence != null && !StringsKt.isBlank(scopeCharSequence)) {
                constant = 0;
            } else {
                constant = 1;
            }

            if (constant == 0) {
                Intrinsics.checkNotNullExpressionValue(scopeTextView, "bind$lambda$1");
                ViewExtensionsKt.show(scopeTextView);
                scopeTextView.setText(partner.subname);
            } else {
                Intrinsics.checkNotNullExpressionValue(scopeTextView, "bind$lambda$1");
                ViewExtensionsKt.hide(scopeTextView);
            }
        }

        ImageView logoImageView = partnerViewHolder.itemView.findViewById(
                R.id.partner_logo_image_view);
        // Trims the logo to the outline the view provides.
        logoImageView.setClipToOutline(true);
        // A partner without a logo passes a null path to Picasso.
        RequestCreator imageRequest = Picasso.get()
                .load(partner.logo != null ? partner.logo.fileUrl : null);
        imageRequest.noFade();
        // OFFLINE makes Picasso skip the network and serve only from its disk cache, so a logo
        // that is not cached is not downloaded by this request.
        imageRequest.networkPolicy(NetworkPolicy.OFFLINE);
        // Completion callback for this load, built from code 12, the holder and the partner.
        PartnerLogoCallback callback = new PartnerLogoCallback(12,
                partnerViewHolder, partner);
        imageRequest.into(logoImageView, callback);

        // Click handler built from code 1, the callback and the partner.
        partnerViewHolder.itemView.setOnClickListener(
                new PartnerClickListener(onPartnerClickListener, partner, 1));

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        View itemView;

        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        itemView = inflater.inflate(this.layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView,
                "from(parent.context).inf\u2026mLayoutId, parent, false)");

        return new PartnerViewHolder(itemView);
    }

}
