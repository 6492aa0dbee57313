package app.ui.onboarding;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The list diff AdapterRefreshObserver runs when an adapter's list is replaced. variant picks the
 * rows' identity: 0 the side menu's rows (MenuItem2: the same component), any other variant equal
 * rows (exhibitors 1, lead scans 2, lead scan form fields 3, moderators 4, speakers 5, venues 6,
 * sessions 7, friend invitations 8: DiffingObservableList).
 * A row's content is unchanged when it is equal.
 */
public final class DiffCallback extends DiffUtil.Callback {

    public final List oldList;
    public final List newList;
    public final int variant;

    public DiffCallback(List oldList, List newList, int variant) {
        this.oldList = oldList;
        this.newList = newList;
        this.variant = variant;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        if (variant == 0) {
            return ((MenuItem2) oldItem).component.id == ((MenuItem2) newItem).component.id;
        }
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
