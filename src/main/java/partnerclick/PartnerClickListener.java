/*
 * Adapts a Kotlin function to a view click. Each click passes the partner given at construction to
 * the listener, whatever view was clicked, and onClick does not read kind.
 */
package partnerclick;

import android.view.View;

import kotlin.jvm.functions.Function1;

import partners.PartnerDomainModel;

/** A partner row's click (kind 1, PartnersAdapter): the listener gets the row's partner. */
public final class PartnerClickListener implements View.OnClickListener {
    public final Function1 listener;
    public final PartnerDomainModel partner;
    public final int kind;

    public PartnerClickListener(Function1 listener, PartnerDomainModel partner, int kind) {
        this.listener = listener;
        this.partner = partner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.invoke(partner);
    }
}
