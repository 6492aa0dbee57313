package validation;

/**
 * Base of the email and password validation results (EmailRule, PasswordRule).
 */
public abstract class BaseRule {
}
