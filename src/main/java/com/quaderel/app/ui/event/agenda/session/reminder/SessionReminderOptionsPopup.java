/*
 * Shows a full-screen picker for a session reminder, tinted with the event's colors, with options
 * for 5, 15 or 30 minutes or none, plus an accept button. The constructor stores the listener,
 * creates lazy enter and exit animator sets and then runs setupViews. setupViews ticks the
 * currently chosen option, labels and colors each option, attaches a ReminderClickListener with a
 * per-button code and starts the enter animation. dismiss only starts the exit animation; the
 * window itself is removed through superDismiss, which dismissImmediately exposes. Touches outside
 * the reminder layout call dismiss.
 */
package com.quaderel.app.ui.event.agenda.session.reminder;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.widget.session.TextWithTickButton;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;

import android.support.v4.media.SharedHelpers;

import kotlin.Lazy;

import reminderpopup.ReminderAnimatorListener;
import reminderpopup.ReminderClickListener;
import reminderpopup.ReminderOptionsListener;

import kotlin.jvm.internal.Intrinsics;

public final class SessionReminderOptionsPopup extends PopupWindow implements View.OnTouchListener {

    public static final int DEFAULT_VALUE = 0;

    public final Lazy exitAnimation;
    public final Lazy enterAnimation;

    public final RelativeLayout reminderLayout;
    public final Activity activity;
    /**
     * Receives the SessionDescriptionFragment passed to the constructor, so that fragment type
     * must implement ReminderOptionsListener.
     */
    public final ReminderOptionsListener listener;

    /**
     * Reads both lazy animation fields, so it must run after the constructor assigns them.
     */
    private void setupViews(View view, EventColorsDomainModel eventColors, Long currentReminderTime) {
        MaterialButton acceptButton = (MaterialButton)view.findViewById(R.id.popup_session_reminder_accept_button);
        TextWithTickButton fiveMinButton = (TextWithTickButton)view.findViewById(R.id.popup_session_reminder_5_min_button);
        TextWithTickButton fifteenMinButton = (TextWithTickButton)view.findViewById(R.id.popup_session_reminder_15_min_button);
        TextWithTickButton thirtyMinButton = (TextWithTickButton)view.findViewById(R.id.popup_session_reminder_30_min_button);
        TextWithTickButton noReminderButton = (TextWithTickButton)view.findViewById(R.id.popup_session_reminder_none_button);

        ((AnimatorSet)this.enterAnimation.getValue()).addListener(new ReminderAnimatorListener(this, 0));
        ((AnimatorSet)this.exitAnimation.getValue()).addListener(new ReminderAnimatorListener(this, 1));

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // stops setup before any button is wired.
        int eventColor = Color.parseColor(eventColors.mainColor);
        int textLabelEventColor = Color.parseColor(eventColors.mainTextColor);

        // The value is an offset in milliseconds. The Long is unboxed and compared as a number, so
        // 900000 equals 15 × 60000 and ticks the 15-minute button. null ticks "no reminder", and
        // any other value, such as 600000, ticks nothing.
        if (currentReminderTime == null) {
            noReminderButton.showReminderIcon();
        } else if (currentReminderTime == 5 * DateUtils.MINUTE_IN_MILLIS) {
            fiveMinButton.showReminderIcon();
        } else if (currentReminderTime == 15 * DateUtils.MINUTE_IN_MILLIS) {
            fifteenMinButton.showReminderIcon();
        } else if (currentReminderTime == 30 * DateUtils.MINUTE_IN_MILLIS) {
            thirtyMinButton.showReminderIcon();
        }

        // The accept button takes the event's main color as its background tint and the event's
        // text color for its label.
        acceptButton.setBackgroundTintList(ColorStateList.valueOf(eventColor));
        acceptButton.setTextColor(textLabelEventColor);

        // Codes are 0 for accept, 1 for five minutes, 2 for fifteen, 3 for thirty and 4 for none;
        // the listener class picks its behavior from the code.
        acceptButton.setOnClickListener(new ReminderClickListener(this, 0));

        // Each option gets its localized label and the event colors before its click listener, and
        // the same steps repeat for all four options.
        String reminderLabel = fiveMinButton.getContext().getString(R.string.session_reminder_5_min);
        Intrinsics.checkNotNullExpressionValue(reminderLabel, "context.getString(R.string.session_reminder_5_min)");
        fiveMinButton.setText(reminderLabel);
        fiveMinButton.setEventColors(eventColors);

        fiveMinButton.setOnClickListener(new ReminderClickListener(this, 1));

        reminderLabel = fifteenMinButton.getContext().getString(R.string.session_reminder_15_min);
        Intrinsics.checkNotNullExpressionValue(reminderLabel, "context.getString(R.stri….session_reminder_15_min)");
        fifteenMinButton.setText(reminderLabel);
        fifteenMinButton.setEventColors(eventColors);

        fifteenMinButton.setOnClickListener(new ReminderClickListener(this, 2));

        reminderLabel = thirtyMinButton.getContext().getString(R.string.session_reminder_30_min);
        Intrinsics.checkNotNullExpressionValue(reminderLabel, "context.getString(R.stri….session_reminder_30_min)");
        thirtyMinButton.setText(reminderLabel);
        thirtyMinButton.setEventColors(eventColors);

        thirtyMinButton.setOnClickListener(new ReminderClickListener(this, 3));

        reminderLabel = noReminderButton.getContext().getString(R.string.session_reminder_no_reminder);
        Intrinsics.checkNotNullExpressionValue(reminderLabel, "context.getString(R.stri…ion_reminder_no_reminder)");
        noReminderButton.setText(reminderLabel);
        noReminderButton.setEventColors(eventColors);

        noReminderButton.setOnClickListener(new ReminderClickListener(this, 4));
        ((AnimatorSet)this.enterAnimation.getValue()).start();
    }

    // Closes the popup right away, without the exit animation.
    public static final void dismissImmediately(SessionReminderOptionsPopup popup) {
        // Skips the exit animation by calling the superclass dismiss directly.
        popup.superDismiss();
    }

    @Override
    public final void dismiss() {
        // The exit animation is not restarted while it is running, so repeated outside taps don't
        // reset it. The enter animation is paused so the two sets don't animate the views at once.
        // The window stays visible until superDismiss runs.
        if (!((AnimatorSet)this.exitAnimation.getValue()).isRunning()) {
            ((AnimatorSet)this.exitAnimation.getValue()).start();
        }
        ((AnimatorSet)this.enterAnimation.getValue()).pause();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getGlobalVisibleRect replaces the rect's contents with the layout's on-screen bounds,
        // which match the raw screen coordinates of the touch. Example: with bounds from left 0 to
        // right 1080 and top 1300 to bottom 1900, a touch at (540, 400) is outside and dismisses
        // the popup.
        Rect rect = SharedHelpers.createRect(event, "event");

        reminderLayout.getGlobalVisibleRect(rect);
        if(!rect.contains((int)event.getRawX(), (int)event.getRawY())) {
            dismiss();
        }

        // Returning false leaves the event unconsumed.
        return false;
    }

    private void superDismiss() {
        // A private bridge, because super.dismiss can only be called from inside this subclass.
        super.dismiss();
    }

    public SessionReminderOptionsPopup(
            FragmentActivity activity,
            SessionDescriptionFragment listener,
            EventColorsDomainModel eventColors,
            Long currentReminderTime,
            View view) {

        // -1 is MATCH_PARENT for both width and height, so the popup spans the screen and sees
        // taps outside the layout; true makes it focusable.
        super(view, -1, -1, true);
        this.activity = activity;
        this.listener = listener;
        reminderLayout = (RelativeLayout)view.findViewById(R.id.popup_session_reminder_layout);

        // Assigned before setupViews, which forces both lazy values immediately.
        this.exitAnimation = kotlin.LazyKt.lazy(new SessionReminderOptionsPopup$_exitAnimation$2(this, view));

        this.enterAnimation = kotlin.LazyKt.lazy(new SessionReminderOptionsPopup$_enterAnimation$2(this, view));

        this.setupViews(
                view,
                eventColors,
                currentReminderTime);
    }
}
