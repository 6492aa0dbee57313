/*
 * Single shared instance of this BaseRule subtype, with no own fields.
 */
package validation;

public final class PasswordRule extends BaseRule {

    public static final PasswordRule instance = new PasswordRule();
}
