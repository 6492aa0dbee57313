/*
 * Observable list property that diffs each newly assigned list against the previous one and pushes
 * the changes to a RecyclerView adapter. Kotlin's ObservableProperty stores the new value before
 * it calls afterChange, so when DiffUtil dispatches its notifications the adapter already reads
 * the new list. The type code picks both the adapter class to cast to and the extra argument
 * handed to DiffCallback.
 */
package invitations;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter;

import app.ui.onboarding.DiffCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class DiffingObservableList extends ObservableProperty<List> {

    // 0: the adapter is an InvitationsAdapter, otherwise a SessionsRecyclerAdapter
    public final int type;
    public final RecyclerView.Adapter adapter;

    public DiffingObservableList(ArrayList list, RecyclerView.Adapter adapter, int type) {
        super(list);
        this.type = type;
        this.adapter = adapter;
    }

    /**
     * Each branch casts the adapter according to type, so a type that doesn't match the adapter's
     * real class fails with ClassCastException the first time the list is reassigned.
     */
    @Override
    public final void afterChange(KProperty<?> property, List oldValue, List newValue) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(property, "property");
                InvitationsAdapter invitationsAdapter = (InvitationsAdapter) adapter;
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldValue, newValue, 8));
                Intrinsics.checkNotNullExpressionValue(diffResult, "oldList: List<Invitation\u2026= newList.size\n        })");
                diffResult.dispatchUpdatesTo(invitationsAdapter);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(property, "property");
                SessionsRecyclerAdapter sessionsAdapter = (SessionsRecyclerAdapter) adapter;
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldValue, newValue, 7));
                Intrinsics.checkNotNullExpressionValue(diffResult, "oldList: List<SessionsLi\u2026= newList.size\n        })");
                diffResult.dispatchUpdatesTo(sessionsAdapter);
                return;
            }
        }
    }
}
