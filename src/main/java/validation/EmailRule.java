/*
 * Single shared instance of this BaseRule subtype, with no own fields.
 */
package validation;

public final class EmailRule extends BaseRule {

    public static final EmailRule instance = new EmailRule();
}
