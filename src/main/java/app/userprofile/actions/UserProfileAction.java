package app.userprofile.actions;

/**
 * Something the user profile screen is asked to do or show.
 */
public abstract class UserProfileAction {
}
