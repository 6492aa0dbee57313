/*
 * Plain holder that wraps one inflated coupon row view and has no state of its own.
 */
package app.melrovio.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    protected CouponViewHolder(View rootView) {
        super(rootView);
    }
}
