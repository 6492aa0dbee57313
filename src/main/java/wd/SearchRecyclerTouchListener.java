/*
 * Intercepts touches on a RecyclerView in the search activity: when a touch lifts over a point
 * with no child view under it, hideKeyboard is called for the activity and the event is consumed.
 * Every other event, including a lift over an item, is left for the list to handle.
 */
package wd;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.instytutwolnosci.R;

public final class SearchRecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final SearchActivity activity;

    public SearchRecyclerTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rv, "rv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        // Action 1 is MotionEvent.ACTION_UP, so down and move events always pass through.
        if (e.getAction() != 1) {
            return false;
        }
        // The list is found by id on the activity rather than taken from rv, so the hit test runs
        // on that view's children.
        SearchActivity searchActivity = this.activity;
        // A tap outside any list item hides the keyboard and consumes the event
        if (((RecyclerView) searchActivity.findViewById(R.id.search_recycler_view)).findChildViewUnder(e.getX(), e.getY()) == null) {
            AppExtensionsKt.hideKeyboard(searchActivity);
            return true;
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rv, "rv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
