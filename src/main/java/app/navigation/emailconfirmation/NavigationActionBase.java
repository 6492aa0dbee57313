package app.navigation.emailconfirmation;

/**
 * Where the email confirmation screen is asked to go next.
 */
public abstract class NavigationActionBase {
}
