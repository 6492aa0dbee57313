/*
 * Supplies the popup's enter animation as a Function0 that holds the popup and its content view.
 * invoke starts two animators together on one AnimatorSet: the content view's alpha and the
 * translationY of the popup's reminderLayout, which rises from 40 dp below its place.
 */
package com.quaderel.app.ui.event.agenda.session.reminder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** The popup's enter animation (built once, lazily): fades the options in and lifts them into place over 300 ms. */
final class SessionReminderOptionsPopup$_enterAnimation$2 implements Function0<AnimatorSet> {
    final SessionReminderOptionsPopup this$0;
    final View $contentView;

    SessionReminderOptionsPopup$_enterAnimation$2(SessionReminderOptionsPopup popup, View contentView) {
        this.this$0 = popup;
        this.$contentView = contentView;
    }

    /**
     * Converts dp to pixels with the screen density at call time; for example, 40 dp at density
     * 2.5 gives 100 px.
     */
    private float dp(int value) {
        return value * $contentView.getResources().getDisplayMetrics().density;
    }

    @Override
    public AnimatorSet invoke() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat($contentView, View.ALPHA, 0.0f, 1.0f),
                ObjectAnimator.ofFloat(this$0.reminderLayout, View.TRANSLATION_Y, dp(40), 0f));
        set.setDuration(300L);
        return set;
    }
}
