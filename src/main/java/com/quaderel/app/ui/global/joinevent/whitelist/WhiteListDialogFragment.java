/*
 * Presents a dialog that sends the white-list request for the id given at construction, showing
 * progress on the send button and errors in alert dialogs. Views are found through a per-id cache
 * that is cleared along with the view hierarchy. setupViews wires the send and cancel buttons and
 * observes the view model's loading, network-state and success LiveData. Loading and network state
 * go to handleViewState, and success calls onEnd and then closes the dialog. The view model is
 * created lazily with a factory that onAttach injects.
 */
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

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import androidx.lifecycle.ViewModelProviders;
import app.domain.event.EventIdDomainBody;
import app.util.AppUtils;
import com.quaderel.app.base.networkobserver.ErrorNetworkState;
import com.quaderel.app.base.networkobserver.InfoNetworkState;
import com.quaderel.app.base.networkobserver.NetworkIdleUIModel;
import com.quaderel.app.base.networkobserver.NetworkLoadingUIModel;
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel;
import com.quaderel.app.base.networkobserver.NetworkUIModel;
import com.quaderel.app.base.networkobserver.ServerUnavailableUIModel;
import com.quaderel.app.base.networkobserver.WarningNetworkState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import livedata.LiveDataExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import com.quaderel.instytutwolnosci.R;

import app.event.factories.DialogClickListener;

import extensions.ViewExtensionsKt;

import java.util.LinkedHashMap;

import listeners.WhiteListClickListener;




import app.viewmodel.ViewModelFactory;

public final class WhiteListDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    /** The class-init marker DialogClickListener reads. */
    public static final int stable = 0;
    /**
     * Injected in onAttach and read when viewModelLazy is first resolved.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Maps view ids to views already found in the current view hierarchy; only successful lookups
     * are stored.
     */
    public final LinkedHashMap viewCache;
    public final int layoutRes;
    /**
     * Called once the request succeeds, before the dialog is closed.
     */
    public final Function0<Unit> onEnd;
    public final Lazy<WhiteListViewModel> viewModelLazy;
    /** The request the send button sends: to be put on the white list of the event (layoutRes holds its id). */
    public final EventIdDomainBody whiteListRequest;

    public WhiteListDialogFragment(int layoutRes, Function0<Unit> onEnd) {
        super();
        this.viewCache = new LinkedHashMap();
        this.layoutRes = layoutRes;
        this.onEnd = onEnd;
        // The lambda reads viewModelFactory on first access, not at construction, so the factory
        // injected in onAttach is the one used. The view model is scoped to this fragment.
        this.viewModelLazy = LazyKt.lazy(() -> ViewModelProviders.of(this, viewModelFactory).get(WhiteListViewModel.class));
        this.whiteListRequest = new EventIdDomainBody(layoutRes);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before the superclass attach so viewModelFactory is set early in
        // attachment.
        AppUtils.injectFragment(this);
        super.onAttach(context);
    }

    /**
     * Maps each network UI state onto the dialog. Idle and loading toggle the send button and the
     * progress bar. Error, offline, server-unavailable, info and warning states each open an
     * alert, and any other state is ignored. Offline and server-unavailable states carry no
     * message, so fixed strings are shown for them.
     */
    public static final void handleViewState(WhiteListDialogFragment fragment, NetworkUIModel viewState) {
        if (viewState instanceof NetworkIdleUIModel) {
            ProgressBar progressBar = (ProgressBar) fragment.findCachedView(R.id.popup_white_list_progress_bar);
            ViewExtensionsKt.hide(progressBar);
            MaterialButton sendButton = (MaterialButton) fragment.findCachedView(R.id.popup_white_list_send_request_button);
            // Idle restores the label that the loading state blanks.
            sendButton.setText(fragment.getString(R.string.white_list_send_request));
            sendButton.setEnabled(true);
        } else if (viewState instanceof NetworkLoadingUIModel) {
            ProgressBar progressBar = (ProgressBar) fragment.findCachedView(R.id.popup_white_list_progress_bar);
            ViewExtensionsKt.show(progressBar);
            MaterialButton sendButton = (MaterialButton) fragment.findCachedView(R.id.popup_white_list_send_request_button);
            sendButton.setText("");
            // Disabling the button blocks repeat sends while the request runs.
            sendButton.setEnabled(false);
        } else if (viewState instanceof ErrorNetworkState) {
            fragment.showErrorDialog(((ErrorNetworkState) viewState).getMessage());
        } else if (viewState instanceof NetworkOfflineUIModel) {
            String message = fragment.getString(R.string.connection_offline_text);
            fragment.showErrorDialog(message);
        } else if (viewState instanceof ServerUnavailableUIModel) {
            String message = fragment.getString(R.string.error_server_unavailable);
            fragment.showErrorDialog(message);
        } else if (viewState instanceof InfoNetworkState) {
            fragment.showErrorDialog(((InfoNetworkState) viewState).getMessage());
        } else if (viewState instanceof WarningNetworkState) {
            fragment.showErrorDialog(((WarningNetworkState) viewState).getMessage());
        }
    }

    public final void clearViewCache() {
        this.viewCache.clear();
    }

    public final void animateExitAndDismiss(Function0<Unit> doOnEnd) {
        // Runs the fade-out only once, even if dismissal is requested again
        if (!dismissing.getAndSet(true)) {
            Dialog dialog = this.getDialog();
            Window window = dialog.getWindow();
            // Fades the dialog window's decor view from fully opaque to transparent over 500 ms.
            ObjectAnimator exitAnimation = ObjectAnimator.ofPropertyValuesHolder(window.getDecorView(),
                    PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F));
            exitAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // dismissAllowingStateLoss still works if the host's state was saved during
                    // the fade, and doOnEnd runs only after dismissal has been requested.
                    dismissAllowingStateLoss();
                    doOnEnd.invoke();
                }
            });
            exitAnimation.setDuration(500L);
            exitAnimation.start();
        }
    }

    @Override
    public final ViewTag getViewTag() {
        // Every instance reports the same singleton tag.
        return ViewTag.WhiteListPopupViewTag.INSTANCE;
    }

    /**
     * Returns true only for touches outside the container, which also close the dialog. For
     * example, with the container's visible rect at left 100, top 200, right 500, bottom 800, a
     * touch at raw (50, 300) is outside, so the dialog closes and the method returns true. A touch
     * at (300, 400) returns false and changes nothing.
     */
    @Override
    public final boolean isTouchInside(MotionEvent event) {
        Rect rect = new Rect();
        ((ConstraintLayout) this.findCachedView(R.id.popup_white_list_container_constraint_layout)).getGlobalVisibleRect(rect);

        boolean inside = rect.contains((int) event.getRawX(), (int) event.getRawY());
        boolean handled = true;
        // A touch outside the container closes the dialog
        if (!inside) {
            BaseDialogFragment.closeDialog(this);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setupViews() {
        ((MaterialButton) this.findCachedView(R.id.popup_white_list_send_request_button)).setOnClickListener(new WhiteListClickListener(this, 0));
        ((MaterialButton) this.findCachedView(R.id.popup_white_list_cancel_button)).setOnClickListener(new WhiteListClickListener(this, 1));
        // The request's progress and failures show on the dialog; once sent, the caller hears of it and the dialog closes.
        WhiteListViewModel viewModel = viewModelLazy.getValue();
        LiveDataExtensionsKt.observe(viewModel.getLoadingLiveData(), getViewLifecycleOwner(), loading -> {
            // Any value other than TRUE, including null, counts as idle.
            handleViewState(this, Boolean.TRUE.equals(loading) ? NetworkLoadingUIModel.INSTANCE : NetworkIdleUIModel.INSTANCE);
            return Unit.INSTANCE;
        });
        LiveDataExtensionsKt.observe(viewModel.getNetworkLiveData(), getViewLifecycleOwner(), state -> {
            handleViewState(this, state);
            return Unit.INSTANCE;
        });
        // The emitted value is never inspected, so any emission counts as success.
        LiveDataExtensionsKt.observe(viewModel.getSuccessLiveData(), getViewLifecycleOwner(), sent -> {
            onEnd.invoke();
            BaseDialogFragment.closeDialog(this);
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns null when the view hierarchy does not exist yet or the id is not in it. Misses are
     * not cached, so a later call tries the lookup again.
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
        // The alert is not cancelable, so it stays on screen until its OK button is pressed.
        new AlertDialog.Builder(this.requireContext()).setMessage(errorMessage).setPositiveButton(R.string.ok, new DialogClickListener(28)).setCancelable(false)
                .create().show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates a fixed layout. attachToRoot is false because the fragment machinery adds the
        // returned view itself.
        return inflater.inflate(R.layout.popup_white_list, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed drops references to the old views. A
        // recreated hierarchy is then looked up afresh instead of returning stale views.
        this.clearViewCache();
    }
}
