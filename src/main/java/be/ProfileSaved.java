/*
 * Edit-profile state with no data, posted by EditProfileObserver in mode 0 after a successful
 * save.
 */
package be;

public final class ProfileSaved extends EditProfileUiModel {
    public static final ProfileSaved INSTANCE = new ProfileSaved();
}
