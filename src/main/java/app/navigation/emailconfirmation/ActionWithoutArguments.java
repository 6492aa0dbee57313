/*
 * Exposes one shared instance of a NavigationActionBase subclass through the static instance
 * field.
 */
package app.navigation.emailconfirmation;

public final class ActionWithoutArguments extends NavigationActionBase {
    public static final ActionWithoutArguments instance = new ActionWithoutArguments();
}
