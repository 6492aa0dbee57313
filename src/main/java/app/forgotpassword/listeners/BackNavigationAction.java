/*
 * ForgotPasswordAction that carries no data, exposed through one shared INSTANCE.
 */
package app.forgotpassword.listeners;

public final class BackNavigationAction extends ForgotPasswordAction {

    public static final BackNavigationAction INSTANCE = new BackNavigationAction();
}
