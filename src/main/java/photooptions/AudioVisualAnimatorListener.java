package photooptions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quaderel.app.ui.event.jalvetec.options.AudioVisualPhotoOptionsPopup;

/** The photo options popup's animations: kind 0 the enter one (nothing to do at its end), 1 the exit one, whose end closes the window. */
public final class AudioVisualAnimatorListener extends AnimatorListenerAdapter {
    public final AudioVisualPhotoOptionsPopup popup;
    public final int kind;

    public AudioVisualAnimatorListener(AudioVisualPhotoOptionsPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            AudioVisualPhotoOptionsPopup.dismissImmediately(popup);
        }
    }
}
