/*
 * Shows a full-screen options sheet for one audio-visual photo, with download and cancel buttons.
 * Unlike the other option popups, this class does all its setup in the constructor. It creates the
 * lazy enter and exit animator sets, attaches animator and click listeners told apart by integer
 * codes, and starts the enter animation. dismiss only starts the exit animation, and the window is
 * removed through superDismiss, which dismissImmediately exposes. Touches outside the options
 * container call dismiss.
 */
package com.quaderel.app.ui.event.jalvetec.options;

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
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.instytutwolnosci.R;

import android.support.v4.media.SharedHelpers;

import kotlin.Lazy;

import photooptions.AudioVisualAnimatorListener;
import photooptions.AudioVisualClickListener;
import photooptions.AudioVisualPhotoGalleryListener;

public final class AudioVisualPhotoOptionsPopup extends PopupWindow implements View.OnTouchListener {

    public final Lazy exitAnimation;
    public final Lazy enterAnimation;

    public final RelativeLayout optionsLayout;

    public final Activity activity;
    public final AudioVisualDomainModel audioVisual;

    /**
     * Holds the JalveTecPhotoGalleryFragment passed in, so that fragment type must implement
     * AudioVisualPhotoGalleryListener.
     */
    public final AudioVisualPhotoGalleryListener photoGallery;


    public static final int DEFAULT_VALUE = 0;

    // Closes the popup right away, without the exit animation.
    public static final void dismissImmediately(AudioVisualPhotoOptionsPopup popup) {
        popup.superDismiss();
    }

    @Override
    public final void dismiss() {
        // The exit animation is not restarted while it is running, so repeated outside taps don't
        // reset it. Pausing the enter animation stops both sets from animating the views at once.
        // The window remains until superDismiss runs.
        if (!((AnimatorSet)exitAnimation.getValue()).isRunning()) {
            ((AnimatorSet)exitAnimation.getValue()).start();
        }

        ((AnimatorSet)enterAnimation.getValue()).pause();
    }

    @Override
    public final boolean onTouch(
            View view,
            MotionEvent event) {

        // getGlobalVisibleRect fills the rect with the container's on-screen bounds, which are
        // comparable with the raw screen coordinates of the touch. A touch outside them starts
        // dismiss, and returning false leaves the event unconsumed.
        Rect rect = SharedHelpers.createRect(event, "event");
        optionsLayout.getGlobalVisibleRect(rect);
        if(!rect.contains((int)event.getRawX(), (int)event.getRawY())) {
            dismiss();
        }
        return false;
    }

    private void superDismiss() {
        // A private bridge, because super.dismiss can only be called from inside this subclass.
        super.dismiss();
    }

    public AudioVisualPhotoOptionsPopup(
            FragmentActivity activity,
            AudioVisualDomainModel audioVisual,
            JalveTecPhotoGalleryFragment listener,
            View view) {

        // -1 is MATCH_PARENT for both width and height, so the popup covers the screen and
        // receives taps outside the container; true makes it focusable.
        super(view, -1, -1, true);
        this.activity = activity;
        this.audioVisual = audioVisual;

        photoGallery = listener;

        optionsLayout = (RelativeLayout)view.findViewById(R.id.audio_visual_photo_options_container_relative_layout);

        TextView downloadButton = (TextView)view.findViewById(R.id.audio_visual_photo_options_download_button);
        MaterialButton cancelButton = (MaterialButton)view.findViewById(R.id.audio_visual_photo_options_cancel_button);

        // Forced just below by getValue, so both sets are built during construction.
        exitAnimation = kotlin.LazyKt.lazy(new AudioVisualPhotoOptionsPopup$_exitAnimation$2(this, view));
        enterAnimation = kotlin.LazyKt.lazy(new AudioVisualPhotoOptionsPopup$_enterAnimation$2(this, view));

        ((AnimatorSet)enterAnimation.getValue()).addListener(new AudioVisualAnimatorListener(this,0));
        ((AnimatorSet)exitAnimation.getValue()).addListener(new AudioVisualAnimatorListener(this,1));

        // Code 0 is download and code 1 is cancel; the listener class picks its action from the
        // code.
        downloadButton.setOnClickListener(new AudioVisualClickListener(this,0));
        cancelButton.setOnClickListener(new AudioVisualClickListener(this,1));

        ((AnimatorSet)enterAnimation.getValue()).start();
    }
}
