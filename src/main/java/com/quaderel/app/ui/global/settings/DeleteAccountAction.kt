/*
 * Settings action that asks the fragment's view model to delete the account.
 */
package com.quaderel.app.ui.global.settings

internal class DeleteAccountAction(
    val fragment: SettingsFragment
): () -> Unit {

    override fun invoke() {
        fragment.settingsViewModel.deleteUserAccount()
    }

}
