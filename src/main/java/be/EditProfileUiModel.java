package be;

/**
 * Base of the states the edit-profile view model posts to its screen.
 */
public abstract class EditProfileUiModel {
}
