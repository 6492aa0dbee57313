/*
 * ForgotPasswordAction that carries no data, exposed through one shared INSTANCE.
 */
package app.forgotpassword.listeners;

public final class NoOpAction extends ForgotPasswordAction {

    public static final NoOpAction INSTANCE = new NoOpAction();
}
