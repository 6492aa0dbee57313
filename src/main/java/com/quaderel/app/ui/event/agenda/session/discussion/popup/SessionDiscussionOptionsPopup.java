/*
 * Shows a full-screen options sheet for one discussion entry, with buttons for the user's profile,
 * a complaint and cancel, plus delete only when the content is the viewer's own. The constructor
 * creates two lazily built animator sets and then calls setupViews. setupViews wires each button
 * to a DiscussionClickListener that is told apart by an integer code, then plays the enter
 * animation. Closing happens in two stages: dismiss only starts the exit animation, and the window
 * itself is removed through superDismiss, which callers reach through dismissImmediately. A touch
 * that lands outside the options layout triggers dismiss.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.popup;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.instytutwolnosci.R;

import discussionpopup.DiscussionAnimatorListener;
import discussionpopup.DiscussionClickListener;
import discussionpopup.DiscussionOptionsListener;

import extensions.ViewExtensionsKt;

import android.support.v4.media.SharedHelpers;

import java.util.Arrays;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDiscussionOptionsPopup extends PopupWindow implements View.OnTouchListener {

    public final Lazy exitAnimation;
    public final Lazy enterAnimation;
    public final Activity activity;
    public final int position;
    public final UserDomainModel user;
    public final RelativeLayout optionsLayout;


    public DiscussionOptionsListener listener;

    /**
     * Reads both lazy animation fields, so it must run after the constructor assigns them. The
     * enter animation is started last so that its listener is already attached when it begins.
     */
    private void setupViews(
            boolean contentOnTheirOwn,
            View view) {

        TextView userProfileButton = view.findViewById(R.id.session_discussion_options_user_profile_button);
        TextView deleteButton = view.findViewById(R.id.session_discussion_options_delete_button);
        View deleteButtonSeparator = view.findViewById(R.id.session_discussion_options_delete_button_separator);
        TextView complainButton = view.findViewById(R.id.session_discussion_options_complain_button);
        MaterialButton cancelButton = view.findViewById(R.id.session_discussion_options_cancel_button);

        ((AnimatorSet)enterAnimation.getValue()).addListener(
                new DiscussionAnimatorListener(
                        this,
                        0));

        ((AnimatorSet)exitAnimation.getValue()).addListener(
                new DiscussionAnimatorListener(
                        this,
                        1));

        // Codes are 0 for cancel, 1 for delete, 2 for profile and 3 for complain; the single
        // listener class picks its action from the code it was given.
        View.OnClickListener clickListener = new DiscussionClickListener(
                this,
                0);

        cancelButton.setOnClickListener(clickListener);
        // When false, delete and its separator are hidden and delete gets no click listener, so
        // only cancel, profile and complain respond.
        if(contentOnTheirOwn) {
            // checkNotNullExpressionValue throws a NullPointerException right here if the layout
            // lacks the view, rather than failing later inside show.
            Intrinsics.checkNotNullExpressionValue(deleteButtonSeparator, "_deleteButtonSeparator");
            ViewExtensionsKt.show(deleteButtonSeparator);

            Intrinsics.checkNotNullExpressionValue(deleteButton, "setupViews$lambda$2");
            ViewExtensionsKt.show(deleteButton);

            deleteButton.setOnClickListener(new DiscussionClickListener(
                    this,
                    1));
        } else {
            Intrinsics.checkNotNullExpressionValue(deleteButton, "_deleteButton");
            ViewExtensionsKt.hide(deleteButton);

            Intrinsics.checkNotNullExpressionValue(deleteButtonSeparator, "_deleteButtonSeparator");
            ViewExtensionsKt.hide(deleteButtonSeparator);
        }

        userProfileButton.setOnClickListener(
                new DiscussionClickListener(
                        this,
                        2));

        complainButton.setOnClickListener(
                new DiscussionClickListener(
                this,
                3));

        // Plain string concatenation, so a null first or last name shows up as the literal text
        // "null" beside the other name.
        String s = user.getFirstName() + " " + user.getLastName();
        // getString substitutes the full name into the resource's format placeholder.
        String string = getContentView().getContext().getResources().getString(R.string.bralavo_open_user_profile, s);
        Intrinsics.checkNotNullExpressionValue(string, "contentView.context.reso…Name} ${_user.lastName}\")");
        Object[] formatArgs = new Object[0];
        // The already-substituted text is passed through String.format again, with an empty
        // argument array.
        String format = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        userProfileButton.setText(format);
        ((AnimatorSet)enterAnimation.getValue()).start();
    }

    public static final int DEFAULT_VALUE = 0;

    // Closes the popup right away, without the exit animation.
    public static final void dismissImmediately(SessionDiscussionOptionsPopup popup) {
        // Bypasses the overridden dismiss, so the window closes without waiting for the exit
        // animation.
        popup.superDismiss();
    }

    @Override
    public final void dismiss() {
        // The running check stops repeated dismiss calls, such as several outside taps, from
        // restarting the exit animation. Pausing the enter animation keeps both sets from driving
        // the views at once. The window stays open here and closes only when superDismiss runs.
        if (!((AnimatorSet)exitAnimation.getValue()).isRunning()) {
            ((AnimatorSet)exitAnimation.getValue()).start();
        }
        ((AnimatorSet)enterAnimation.getValue()).pause();
    }

    @Override
    public final boolean onTouch(
            View view,
            MotionEvent event) {

        // getGlobalVisibleRect overwrites the rect with the layout's on-screen bounds, which are
        // comparable with the raw screen coordinates of the touch. Example: with bounds from top
        // 1200 to bottom 1900, a tap at raw y 300 falls outside and starts dismiss.
        Rect rect = SharedHelpers.createRect(event, "event");
        optionsLayout.getGlobalVisibleRect(rect);
        if(!rect.contains((int)event.getRawX(), (int)event.getRawY())) {
            dismiss();
        }

        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false;
    }

    /**
     * super.dismiss can only be called from inside this subclass, so dismissImmediately goes
     * through this private bridge.
     */
    private void superDismiss() {
        super.dismiss();
    }

    public SessionDiscussionOptionsPopup(
            FragmentActivity activity,
            int position,
            UserDomainModel user,
            boolean contentOnTheirOwn,
            View view) {

        // -1 is MATCH_PARENT for both width and height, so the popup covers the screen and can
        // catch outside taps; true makes it focusable.
        super(view, -1, -1, true);
        this.activity = activity;
        this.position = position;
        this.user = user;
        optionsLayout = view.findViewById(R.id.session_discussion_options_layout);

        // Both sets are built lazily from the content view, but setupViews below forces them
        // straight away.
        exitAnimation = kotlin.LazyKt.lazy(new SessionDiscussionOptionPopup$_exitAnimation$2(this, view));

        enterAnimation = kotlin.LazyKt.lazy(new SessionDiscussionOptionPopup$_enterAnimation$2(this, view));

        setupViews(
                contentOnTheirOwn,
                view);
    }
}
