/*
 * Reacts to rating bar changes on a StarsRatingView by pushing the whole-number rating into the
 * view's rating observable. Kind 0 does only that. Other kinds also show the description of the
 * matching answer from the view's rating config, chosen by position after the answers are sorted
 * by order, and clear the text when no description applies.
 */
package app.ui.ratings;

import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quaderel.app.ui.widget.rating.stars.StarsRatingView;
import com.quaderel.instytutwolnosci.R;

import fj.AgendaBrileTiaAnswerDomainModel;
import ratingmodel.RatingConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StarsRatingListener implements SimpleRatingBar.OnRatingBarChangeListener {
    public final int kind;

    public final StarsRatingView view;

    public StarsRatingListener(StarsRatingView starsRatingView, int kind) {
        this.kind = kind;
        this.view = starsRatingView;
    }

    @Override
    public final void onRatingChanged(SimpleRatingBar simpleRatingBar, float value, boolean fromUser) {
        int type = this.kind;
        StarsRatingView starsRatingView = this.view;
        switch (type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(starsRatingView, "this$0");
                // The float is truncated, so 3.7 stars is sent as 3.
                starsRatingView.getRatingObservable().onNext((int) value);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(starsRatingView, "this$0");
                starsRatingView.getRatingObservable().onNext((int) value);
                // only whole ratings from 1 to 5 have a description
                Float rating = (1 <= (int) value && (int) value < 6) ? Float.valueOf(value) : null;
                // A rating outside 1 to 5, a missing rating config, missing answers or a null
                // description all fall through to clearing the description text.
                if (rating != null) {
                    List<AgendaBrileTiaAnswerDomainModel> list = null;
                    // A rating of 3.7 truncates to 3 and selects index 2, the third answer in
                    // order. The answers list must hold at least as many entries as the rating.
                    int answerIndex = (int) rating.floatValue() - 1;
                    RatingConfig question = starsRatingView.getRatingConfig();
                    if (!(question == null || (list = question.answers) == null)) {
                        // sortedWith returns a new sorted list, so the config's own answers list
                        // keeps its original order.
                        list = CollectionsKt.sortedWith(list, new SortComparator(1));
                    }
                    AgendaBrileTiaAnswerDomainModel answer = list != null ? list.get(answerIndex) : null;
                    CharSequence charSequence = answer != null ? answer.description : null;
                    if (charSequence != null) {
                        ((TextView) starsRatingView.findViewById(R.id.stars_rating_description_text_view)).setText(charSequence);
                        return;
                    }
                }
                ((TextView) starsRatingView.findViewById(R.id.stars_rating_description_text_view)).setText((CharSequence) null);
                return;
        }
    }
}
