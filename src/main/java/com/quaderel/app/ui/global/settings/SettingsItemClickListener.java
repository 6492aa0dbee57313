/*
 * Handles clicks on settings rows, choosing the action from a click type fixed at construction.
 * Types 0, 1, 3 and 4 navigate from the settings fragment to the change-password, change-email,
 * edit-profile and about-application screens. Type 2 asks the fragment's main view model to log
 * the user out. Any other value shows a confirmation dialog whose accept button runs
 * DeleteAccountAction against the same fragment.
 */
package com.quaderel.app.ui.global.settings;

import android.content.Context;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.instytutwolnosci.R;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsDialogClickListener;

public final class SettingsItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value outside 0 to 4 falls through to the
     * delete-account confirmation.
     */
    public final int clickType;
    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        // The fragment is used both as the navigation source and as the holder of the view model,
        // strings and context.
        SettingsFragment fragment = this.fragment;
        switch (clickType) {
            case 0: {
                AppExtensionsKt.navigateFromFragment(fragment, new ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePasswordFragment));
                break;
            }
            case 1: {
                AppExtensionsKt.navigateFromFragment(fragment, new ActionOnlyNavDirections(R.id.action_settingsFragment_to_changeEmailFragment));
                break;
            }
            case 2: {
                fragment.getMainViewModel().logOutUser();
                break;
            }
            case 3: {
                AppExtensionsKt.navigateFromFragment(fragment, new ActionOnlyNavDirections(R.id.action_settingsFragment_to_editProfileFragment));
                break;
            }
            case 4: {
                AppExtensionsKt.navigateFromFragment(fragment, new ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutApplicationFragment));
                break;
            }
            default: {
                String message = fragment.getString(R.string.are_you_sure);
                // Built before the dialog so the accept lambda can capture it; creating it does
                // not run the deletion.
                DeleteAccountAction onAccept = new DeleteAccountAction(fragment);
                Context context = fragment.getContext();
                // Throws if the fragment has no context at click time, because the dialog builder
                // needs one.
                Intrinsics.checkNotNull(context);
                // Cancel goes to SettingsDialogClickListener(0); only the accept button runs the
                // delete action, so nothing happens without confirmation.
                new AlertDialog.Builder(context).setMessage(message)
                        .setNegativeButton(R.string.cancel_capital_letters, new SettingsDialogClickListener(0))
                        .setPositiveButton(R.string.accept_capital_letters, (dialog, which) -> onAccept.invoke()).show();
                break;
            }
        }
    }
}
