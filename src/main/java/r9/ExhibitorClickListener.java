/*
 * Click listener for exhibitor rows that passes the bound exhibitor to a callback supplied by the
 * caller. The plain holder builds it with view type 0 and the VIP holder with view type 1.
 */
package r9;

import android.view.View;

import xa.ExhibitorViewTypes;

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;

import kotlin.jvm.functions.Function1;

public final class ExhibitorClickListener implements View.OnClickListener {
    public final int viewType;
    public final Function1 onExhibitorClickListener;
    public final ExhibitorDomainModel exhibitor;

    public ExhibitorClickListener(Function1 onExhibitorClickListener, ExhibitorDomainModel exhibitor, int viewType) {
        this.viewType = viewType;
        this.onExhibitorClickListener = onExhibitorClickListener;
        this.exhibitor = exhibitor;
    }

    @Override
    public final void onClick(View view) {
        // Each branch, including any other view type, ends by invoking the same callback with the
        // exhibitor. The view type does not change what the callback receives.
        switch (viewType) {
            case 0:
                onExhibitorClickListener.invoke(exhibitor);
                break;
            case 1:
                // reads the holder's view type constant before dispatching
                int holderViewType = ExhibitorVipViewHolder.viewType;
                onExhibitorClickListener.invoke(exhibitor);
                break;
            default:
                holderViewType = ExhibitorViewTypes.viewType;
                onExhibitorClickListener.invoke(exhibitor);
        }
    }
}
