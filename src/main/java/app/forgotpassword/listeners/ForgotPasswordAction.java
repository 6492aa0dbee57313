package app.forgotpassword.listeners;

/**
 * Base of the forgot password screen actions (BackNavigationAction, NoOpAction).
 */
public abstract class ForgotPasswordAction {
}
