/*
 * Click handler over a search activity whose branch is fixed by an int code at construction: code
 * 0 calls hideKeyboard for the activity, and any other code calls its exitWithAnimation.
 */
package wd;

import android.view.View;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.ui.global.search.SearchActivity;

public final class SearchActivityClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int actionType;

    public SearchActivityClickListener(SearchActivity activity, int actionType) {
               this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
               // Only 0 has its own case, so every other value, negative ones too, takes the exit
               // branch; the clicked view is never read.
               switch (actionType) {
            case 0:
                SearchActivity activity = this.activity;
                int unused = SearchActivity.unusedIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                AppExtensionsKt.hideKeyboard(activity);
                return;
            default:
                SearchActivity activity2 = this.activity;
                int unused2 = SearchActivity.unusedIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.exitWithAnimation();
                return;
        }
    }
}
