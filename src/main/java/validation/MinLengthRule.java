/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class MinLengthRule extends FieldRule {

    public static final MinLengthRule instance = new MinLengthRule();
}
