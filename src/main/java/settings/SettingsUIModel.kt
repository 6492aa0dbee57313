package settings

/** What the settings screen is asked to do (SettingsViewModel.settingsLiveData). */
sealed class SettingsUIModel {

    /** The account is gone: the user is logged out and taken back to the start. */
    object LogoutNavigation : SettingsUIModel()
}
