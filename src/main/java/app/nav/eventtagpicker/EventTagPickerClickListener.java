/*
 * Handles clicks on the tag picker screen, choosing by the action number fixed at construction: 0
 * refreshes the filters, 1 validates and saves the selection, and any other value fades the screen
 * out. The save path uses two things from the activity: its shared isProcessing flag, which guards
 * against overlapping taps, and its map of filter group views, which it uses to show errors and
 * scroll.
 */
package app.nav.eventtagpicker;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupView2;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventTagPickerClickListener implements View.OnClickListener {
    public final int action;
    public final EventTagPickerActivity activity;

    public EventTagPickerClickListener(EventTagPickerActivity eventTagPickerActivity, int action) {
        this.action = action;
        this.activity = eventTagPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EventTagPickerActivity eventTagPickerActivity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(eventTagPickerActivity, "this$0");
                eventTagPickerActivity.getViewModel().refreshFilters();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(eventTagPickerActivity, "this$0");
                AtomicBoolean isProcessing = eventTagPickerActivity.isProcessing;
                // getAndSet returns the old value, so only the tap that flips the flag from false
                // to true goes on, and later taps do nothing until it is cleared. Within this
                // method it is cleared only on the invalid path.
                if (!isProcessing.getAndSet(true)) {
                    boolean valid = eventTagPickerActivity.getViewModel().validate();
                    Map filterViews = eventTagPickerActivity.filterViews;
                    if (!valid) {
                        for (ChooseFilterGroupView2 filterView : (Collection<ChooseFilterGroupView2>) filterViews.values()) {
                            filterView.setDisplayErrors(true);
                        }
                        // Scroll to the first group that has nothing selected
                        ChooseFilterGroupView2 firstUnselected = null;
                        // "First" follows the map's iteration order, so the group scrolled to
                        // depends on how the activity's map orders its entries.
                        Iterator iterator = ((Iterable) filterViews.values()).iterator();
                        while (iterator.hasNext()) {
                            ChooseFilterGroupView2 candidate = (ChooseFilterGroupView2) iterator.next();
                            if (!candidate.hasSelectedItem()) {
                                firstUnselected = candidate;
                                break;
                            }
                        }
                        // If every group has a selection, the errors still show but no scroll
                        // happens.
                        if (firstUnselected != null) {
                            NestedScrollView scrollView = (NestedScrollView) eventTagPickerActivity.findCachedView(R.id.event_tag_picker_nested_scroll_view);
                            View target = firstUnselected;
                            // Posting runs the scroll from the view's message queue after this
                            // handler returns, and target.getTop() is read at that later point.
                            scrollView.post(() -> scrollView.smoothScrollTo(0, target.getTop()));
                        }
                        // Clearing the flag lets a later tap try saving again.
                        isProcessing.set(false);
                        return;
                    }
                    eventTagPickerActivity.getViewModel().saveFilters();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(eventTagPickerActivity, "this$0");
                eventTagPickerActivity.animateFadeOut();
                return;
            }
        }
    }
}
