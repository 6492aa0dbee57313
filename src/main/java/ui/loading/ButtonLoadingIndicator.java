/*
 * Shows loading on a button by blanking its text, disabling it and displaying a small
 * indeterminate ProgressBar centred over it. The constructor creates the hidden ProgressBar and
 * places it beside the button in one of three ways, depending on the parent layout, then records
 * the button's current text and icon. showLoading saves the current text, and for a MaterialButton
 * the icon, before clearing them; hideLoading puts those saved values back and re-enables the
 * button. Calls should therefore alternate: a second showLoading without a hideLoading in between
 * would save the blank text, and hideLoading would then restore "".
 */
package ui.loading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.quaderel.instytutwolnosci.R;

import androidx.core.content.ContextCompat;

import extensions.ViewExtensionsKt;

public final class ButtonLoadingIndicator implements LoadingIndicator {

    /**
     * Typed as View even though the constructor takes a MaterialButton; showLoading and
     * hideLoading branch on its runtime type.
     */
    public final View button;
    public ProgressBar progressBar;
    /**
     * Text to restore in hideLoading; it is set in the constructor and overwritten by each
     * showLoading.
     */
    public CharSequence buttonText;
    private Drawable buttonIcon;

    public ButtonLoadingIndicator(Context context, MaterialButton button) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.button = button;
        // The platform's small progress bar style keeps the spinner sized to sit inside a button.
        ProgressBar progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        // The spinner's tint comes from the app colour resource white_100, resolved through
        // ContextCompat.
        progressBar.setIndeterminateTintList(
                ContextCompat.getColorStateList(progressBar.getContext(), R.color.white_100));
        // Starts GONE, so nothing is visible until showLoading.
        progressBar.setVisibility(View.GONE);
        this.progressBar = progressBar;
        ViewParent viewParent = button.getParent();
        ViewGroup parent;
        if (viewParent instanceof ViewGroup) {
            parent = (ViewGroup) viewParent;
        } else {
            parent = null;
        }
        // If the button has no ViewGroup parent at construction time, the progress bar is never
        // added to any layout, and showLoading only blanks and disables the button.
        if (parent != null) {
            if (parent instanceof ConstraintLayout) {
                // Center the progress bar over the button.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // All four edges are constrained to button.getId(), which centres the bar on the
                // button, so the button needs a valid id inside this ConstraintLayout.
                layoutParams.startToStart = button.getId();
                layoutParams.endToEnd = button.getId();
                layoutParams.topToTop = button.getId();
                layoutParams.bottomToBottom = button.getId();
                ProgressBar indicator = this.progressBar;
                if (indicator != null) {
                    indicator.setLayoutParams(layoutParams);
                }
                // Appended as the last child of the ConstraintLayout.
                parent.addView(this.progressBar);
            } else if (parent instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                ProgressBar indicator = this.progressBar;
                if (indicator != null) {
                    indicator.setLayoutParams(layoutParams);
                }
                final int buttonIndex = parent.indexOfChild(button);
                // Placed directly after the button in child order; for example a button at index 2
                // puts the bar at index 3.
                parent.addView(this.progressBar, buttonIndex + 1);
            } else {
                // Wrap the button in a FrameLayout so the progress bar can sit on top of it.
                final int buttonIndex = parent.indexOfChild(button);
                // The button must leave its parent before it can be added to the new FrameLayout,
                // since a view can have only one parent.
                parent.removeView(button);
                FrameLayout frameLayout = new FrameLayout(context);
                // The wrapper takes over the button's old layout params so it occupies the
                // button's old slot, and the button then fills the wrapper.
                frameLayout.setLayoutParams(button.getLayoutParams());
                button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                frameLayout.addView(button);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                ProgressBar indicator = this.progressBar;
                if (indicator != null) {
                    indicator.setLayoutParams(layoutParams);
                }
                frameLayout.addView(this.progressBar);
                // Inserted at the button's old index, so sibling order in the parent is unchanged.
                parent.addView(frameLayout, buttonIndex);
            }
        }
        // Initial values, so hideLoading has something to restore even if showLoading was never
        // called.
        buttonText = button.getText();
        buttonIcon = button.getIcon();
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            ViewExtensionsKt.hide(progressBar);
        }
        View view = button;
        // The branch order mirrors showLoading. Views that are none of the three types are left as
        // they are, and only a MaterialButton gets its icon back.
        if (view instanceof MaterialButton) {
            ((MaterialButton) view).setText(buttonText);
            ((MaterialButton) view).setEnabled(true);
            ((MaterialButton) view).setIcon(buttonIcon);
        } else if (view instanceof Button) {
            ((Button) view).setText(buttonText);
            ((Button) view).setEnabled(true);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(buttonText);
            ((TextView) view).setEnabled(true);
        }
    }

    @Override
    public void showLoading() {
        View view = button;
        // MaterialButton is tested before Button because it is a subclass. The icon is cleared
        // only in this branch, and hideLoading sets it back.
        if (view instanceof MaterialButton) {
            buttonText = ((MaterialButton) view).getText();
            ((MaterialButton) view).setText("");
            ((MaterialButton) view).setEnabled(false);
            buttonIcon = ((MaterialButton) view).getIcon();
            ((MaterialButton) view).setIcon(null);
        } else if (view instanceof Button) {
            // For a plain Button or TextView only the text and enabled state change; no icon is
            // saved.
            buttonText = ((Button) view).getText();
            ((Button) view).setText("");
            ((Button) view).setEnabled(false);
        } else if (view instanceof TextView) {
            buttonText = ((TextView) view).getText();
            ((TextView) view).setText("");
            ((TextView) view).setEnabled(false);
        }
        // The spinner is shown after the text is cleared, so the two never appear together.
        if (progressBar != null) {
            ViewExtensionsKt.show(progressBar);
        }
    }
}
