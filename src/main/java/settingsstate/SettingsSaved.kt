package settingsstate

import settings.SettingsUIModel

/**
 * ViewModelResponseHandler's name (code 22, the account deletion of SettingsViewModel) for the
 * settings state SettingsFragment handles: after the deletion the user is logged out.
 */
typealias SettingsSaved = SettingsUIModel.LogoutNavigation
