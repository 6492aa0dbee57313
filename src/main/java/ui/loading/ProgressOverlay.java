/*
 * Drives a full-screen progress overlay, the FrameLayout with id layout_progress_bar, from a
 * Fragment, an AppCompatActivity or a DialogFragment. Each constructor finds a root view, looks up
 * the overlay under it and gives it a semitransparent background, and separately looks up the
 * host's sliding menu layout. showLoading and hideLoading fade the overlay's alpha to 1 or 0 and
 * attach a FadeAnimatorListener, which shows the overlay at the start or hides it at the end of
 * the fade. Both methods also replace the sliding menu's touch listener, and both skip whichever
 * view was not found.
 */
package ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.instytutwolnosci.R;

import androidx.core.content.ContextCompat;

import slidingmenu.SlidingMenuLayout;

import views.TouchConsumer;

public final class ProgressOverlay implements LoadingIndicator {

    public final FrameLayout progressOverlay;
    public final SlidingMenuLayout slidingMenuLayout;

    public ProgressOverlay(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // constructor must run while it is.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "fragment.requireActivity()");
        // findRootView throws for any activity other than the three handled types, so a fragment
        // hosted elsewhere cannot build an overlay.
        View rootView = findRootView(activity);
        // The cast throws if a view with this id is not a FrameLayout; a missing view leaves the
        // field null, and show and hide then skip the overlay.
        progressOverlay = rootView != null ? (FrameLayout) rootView.findViewById(
                R.id.layout_progress_bar) : null;
        if (progressOverlay != null) {
            progressOverlay.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(),
                    R.color.semitransparent));
        }
        // Unlike requireActivity, getActivity returns null when detached, which leaves the menu
        // field null.
        Activity hostActivity = fragment.getActivity();
        this.slidingMenuLayout = hostActivity != null ? (SlidingMenuLayout) hostActivity.findViewById(
                R.id.sliding_menu_root_layout) : null;
    }

    public ProgressOverlay(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentActivity appCompatActivity = activity;
        View rootView = ProgressOverlay.findRootView(appCompatActivity);
        progressOverlay = rootView != null ? (FrameLayout) rootView.findViewById(
                R.id.layout_progress_bar) : null;
        if (progressOverlay != null) {
            progressOverlay.setBackgroundColor(ContextCompat.getColor(activity,
                    R.color.semitransparent));
        }
        // findViewById returns null when the activity's layout has no such view, which leaves the
        // menu field null.
        this.slidingMenuLayout = (SlidingMenuLayout) activity.findViewById(
                R.id.sliding_menu_root_layout);
    }

    public ProgressOverlay(DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        // The overlay is searched in the dialog's own decor view rather than an activity root; if
        // the dialog or its window does not exist yet, the overlay stays null.
        Dialog dialog = dialogFragment.getDialog();
        View rootView = null;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            rootView = window.getDecorView();
        }
        progressOverlay = rootView != null ? (FrameLayout) rootView.findViewById(
                R.id.layout_progress_bar) : null;
        if (progressOverlay != null) {
            progressOverlay.setBackgroundColor(
                    ContextCompat.getColor(dialogFragment.requireContext(),
                            R.color.semitransparent));
        }
        Activity activity = dialogFragment.getActivity();
        this.slidingMenuLayout = activity != null ? (SlidingMenuLayout) activity.findViewById(
                R.id.sliding_menu_root_layout) : null;
    }

    public static View findRootView(FragmentActivity activity) {
        View view;
        if (activity instanceof MainActivity) {
            view = activity.findViewById(R.id.main_root_view);
        } else if (activity instanceof AuthorizeActivity) {
            view = activity.findViewById(R.id.authorize_root_coordinator_layout);
        } else if (activity instanceof QrReaderActivity) {
            view = activity.findViewById(R.id.qr_activity_root_view);
        } else {
            // Unknown activity types fail fast here instead of searching an arbitrary root.
            throw new IllegalArgumentException("Unknown activity: ".concat(String.valueOf(activity)));
        }
        return view;
    }

    @Override
    public void hideLoading() {
        View view = progressOverlay;
        if (view != null) {
            // No duration is set, so the animator's default applies; this listener hides the
            // overlay once alpha reaches 0.
            view.animate().alpha(0.0f).setInterpolator(new DecelerateInterpolator()).setListener(
                    new FadeAnimatorListener(this, 0));
        }
        View menuView = slidingMenuLayout;
        if (menuView != null) {
            // Each call installs a new TouchConsumer, replacing whatever touch listener the menu
            // had; hide passes 4 and show passes 5.
            menuView.setOnTouchListener(new TouchConsumer(4));
        }
    }

    @Override
    public void showLoading() {
        View view = progressOverlay;
        if (view != null) {
            // The overlay is made visible as this fade starts, so an overlay hidden by an earlier
            // hideLoading fades back in.
            view.animate().alpha(1.0f).setInterpolator(new DecelerateInterpolator()).setListener(
                    new FadeAnimatorListener(this, 1));
        }
        View menuView = slidingMenuLayout;
        if (menuView != null) {
            // Replaces the menu's touch listener for the duration of loading, until hideLoading
            // installs its own.
            menuView.setOnTouchListener(new TouchConsumer(5));
        }
    }
}
