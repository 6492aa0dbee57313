/*
 * Shows a full-screen, focusable popup where the user types an access code, with animated entry
 * and exit. The constructor finds the views, creates both animators lazily, wires the join and
 * exit buttons, focuses the code field with the keyboard shown and starts the enter animation.
 * dismiss hides the keyboard and plays the exit animation instead of closing the window;
 * dismissWithoutAnimation reaches PopupWindow's own dismiss through superDismiss.
 */
package com.quaderel.app.ui.global.joinevent.access;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listeners.AnimatorEndListener;

import com.google.android.material.button.MaterialButton;
import com.quaderel.instytutwolnosci.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import extensions.ViewExtensionsKt;

import accesscode.AccessCodeListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import popup.AccessCodeClickListener;

public final class AccessCodePopup extends PopupWindow {
    public static final int DEFAULT_FLAGS = 0;
    public final Activity activity;
    public final AccessCodeListener hostCallbacks;
    public final int requestCode;
    public final ConstraintLayout container;
    public final TextView errorTextView;
    public final MaterialEditText accessCodeEditText;
    /**
     * Each Lazy builds its animator on the first getValue call and returns that same animator on
     * every later call.
     */
    public final Lazy enterAnimation$delegate;
    public final Lazy exitAnimation$delegate;

    public AccessCodePopup(Activity _activity, AccessCodeListener _hostCallbacks, int requestCode, View contentView) {
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable so the
        // code field can take keyboard input.
        super(contentView, -1, -1, true);
        this.activity = _activity;
        this.hostCallbacks = _hostCallbacks;
        this.requestCode = requestCode;
        this.container = (ConstraintLayout) contentView.findViewById(R.id.access_code_container_constraint_layout);
        MaterialButton joinButton = (MaterialButton) contentView.findViewById(R.id.access_code_join_button);
        this.accessCodeEditText = (MaterialEditText) contentView.findViewById(R.id.access_code_edit_text);
        this.errorTextView = (TextView) contentView.findViewById(R.id.access_code_error_text_view);
        ImageView exitButton = (ImageView) contentView.findViewById(R.id.access_code_exit_button);
        this.enterAnimation$delegate = LazyKt.lazy(new AccessCodePopup$_enterAnimation$2(this, contentView));
        this.exitAnimation$delegate = LazyKt.lazy(new AccessCodePopup$_exitAnimation$2(this, contentView));
        ((AnimatorSet) this.exitAnimation$delegate.getValue()).addListener(new AnimatorEndListener(this, 7));
        joinButton.setOnClickListener(new AccessCodeClickListener(this, 0));
        this.accessCodeEditText.requestFocus();
        ViewExtensionsKt.showKeyboard(this.accessCodeEditText);
        exitButton.setOnClickListener(new AccessCodeClickListener(this, 1));
        ((AnimatorSet) this.enterAnimation$delegate.getValue()).start();
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes to stay above the keyboard.
        this.setSoftInputMode(16);
    }

    // Closes the window right away, bypassing the animated dismiss below
    public static final void dismissWithoutAnimation(AccessCodePopup popup) {
        popup.superDismiss();
    }

    public final void resetInput() {
        this.accessCodeEditText.setText("");
        TextView _errorTextView = this.errorTextView;
        ViewExtensionsKt.show(_errorTextView);
    }

    @Override
    public final void dismiss() {
        MaterialEditText _accessCodeEditText = this.accessCodeEditText;
        ViewExtensionsKt.hideKeyboard(_accessCodeEditText);
        // The check stops a repeated dismiss call from restarting an exit animation that is
        // already playing.
        if (!((AnimatorSet) this.exitAnimation$delegate.getValue()).isRunning()) {
            ((AnimatorSet) this.exitAnimation$delegate.getValue()).start();
        }

        ((AnimatorSet) this.enterAnimation$delegate.getValue()).pause();
    }

    private void superDismiss() {
        super.dismiss();
    }
}
