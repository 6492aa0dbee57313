package com.quaderel.app.ui.global.joinevent.whitelist;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import animators.DismissAnimatorListener;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import com.quaderel.instytutwolnosci.R;

import app.event.factories.DialogClickListener;

import extensions.ViewExtensionsKt;

import java.util.LinkedHashMap;

import listeners.WhiteListClickListener;

import network.ErrorState;
import network.FinishedState;
import network.GeneralErrorState;
import network.LoadingState;
import network.OfflineState;
import network.RequestErrorState;
import network.RequestState;
import network.ServerUnavailableState;

import pr.c_2;

import utils.ListUtils;

import app.viewmodel.ViewModelFactory;

/**
 * Dialog for sending a white-list request. View lookups are cached by id and the cache lives only
 * as long as the fragment's view.
 */
public final class WhiteListDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public ViewModelFactory viewModelFactory;
    public final LinkedHashMap viewCache;
    public final int layoutRes;
    public final yr.a_2 onEnd;
    public final c_2 whiteListViewModel$delegate;

    public WhiteListDialogFragment(int layoutRes, yr.a_2 onEnd) {
        super(null, 3);
        this.viewCache = new LinkedHashMap();
        this.layoutRes = layoutRes;
        this.onEnd = onEnd;
        this.whiteListViewModel$delegate = kotlin.a_2.d(new WhiteListDialogFragment$_whiteListViewModel$2(this));
    }

    /**
     * Loading hides the send button's text behind a progress bar and disables it, and finished
     * restores both. Each error kind shows a non-cancelable alert. Any other state is ignored.
     */
    public static final void handleViewState(WhiteListDialogFragment fragment, RequestState viewState) {
        if (viewState instanceof FinishedState) {
            ProgressBar progressBar = (ProgressBar) fragment.findCachedView(R.id.popup_white_list_progress_bar);
            ViewExtensionsKt.hide(progressBar);
            MaterialButton sendButton = (MaterialButton) fragment.findCachedView(R.id.popup_white_list_send_request_button);
            sendButton.setText(fragment.getString(R.string.white_list_send_request));
            sendButton.setEnabled(true);
        } else if (viewState instanceof LoadingState) {
            ProgressBar progressBar = (ProgressBar) fragment.findCachedView(R.id.popup_white_list_progress_bar);
            ViewExtensionsKt.show(progressBar);
            MaterialButton sendButton = (MaterialButton) fragment.findCachedView(R.id.popup_white_list_send_request_button);
            sendButton.setText("");
            sendButton.setEnabled(false);
        } else if (viewState instanceof ErrorState) {
            // ErrorState and RequestErrorState carry the server's message, while offline and
            // server-unavailable use fixed string resources.
            fragment.showErrorDialog(((ErrorState) viewState).message);
        } else if (viewState instanceof OfflineState) {
            String message = fragment.getString(R.string.connection_offline_text);
            fragment.showErrorDialog(message);
        } else if (viewState instanceof ServerUnavailableState) {
            String message = fragment.getString(R.string.error_server_unavailable);
            fragment.showErrorDialog(message);
        } else if (viewState instanceof RequestErrorState) {
            fragment.showErrorDialog(((RequestErrorState) viewState).message);
        } else if (viewState instanceof GeneralErrorState) {
            fragment.showErrorDialog(((GeneralErrorState) viewState).message);
        }
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void animateExitAndDismiss(yr.a_2 doOnEnd) {
        // Runs the fade-out only once, even if dismissal is requested again
        if (!dismissing.getAndSet(true)) {
            Dialog dialog = this.getDialog();
            Window window = dialog.getWindow();
            // Fades the whole dialog window from fully opaque to fully transparent over 500 ms.
            ObjectAnimator exitAnimation = ObjectAnimator.ofPropertyValuesHolder(window.getDecorView(),
                    PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F));
            exitAnimation.addListener(new DismissAnimatorListener(this, 7));
            exitAnimation.setDuration(500L);
            exitAnimation.start();
        }
    }

    @Override
    public final ViewTag getViewTag() {
        return ViewTag.WhiteListPopupViewTag.INSTANCE;
    }

    @Override
    public final boolean onOutsideTouch(MotionEvent event) {
        // getGlobalVisibleRect overwrites this rect with the container's on-screen bounds, which
        // match the raw screen coordinates of the touch.
        Rect rect = ListUtils.newRect(event, "event");
        ((ConstraintLayout) this.findCachedView(R.id.popup_white_list_container_constraint_layout)).getGlobalVisibleRect(rect);

        boolean inside = rect.contains((int) event.getRawX(), (int) event.getRawY());
        // True only when the touch was outside and dismissal was started; touches inside are left
        // to the dialog.
        boolean handled = true;
        // A touch outside the container closes the dialog
        if (!inside) {
            BaseDialogFragment.dismissAnimated(this);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void bindClickListeners() {
        ((MaterialButton) this.findCachedView(R.id.popup_white_list_send_request_button)).setOnClickListener(new WhiteListClickListener(this, 0));
        ((MaterialButton) this.findCachedView(R.id.popup_white_list_cancel_button)).setOnClickListener(new WhiteListClickListener(this, 1));
    }

    /**
     * Looks a view up once and caches it by id. If the root view is not created yet or the id is
     * absent, it returns null without caching, so a later call tries again.
     */
    public final View findCachedView(int viewId) {
        LinkedHashMap map = this.viewCache;
        Integer key = viewId;
        View cached = (View) map.get(key);
        View view;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(viewId);
            if (found == null) {
                return null;
            }

            view = found;
            map.put(key, found);
        } else {
            view = cached;
        }

        return view;
    }

    public final void showErrorDialog(String errorMessage) {
        // Not cancelable: back and outside touches do not close the alert, only its OK button
        // does.
        new AlertDialog.Builder(this.requireContext()).setMessage(errorMessage).setPositiveButton(R.string.ok, new DialogClickListener(28)).setCancelable(false)
                .create().show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.popup_white_list, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view so a recreated view never gets views from the destroyed
        // hierarchy.
        this.clearViewCache();
    }
}
