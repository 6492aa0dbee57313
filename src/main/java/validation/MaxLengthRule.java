/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class MaxLengthRule extends FieldRule {

    public static final MaxLengthRule instance = new MaxLengthRule();
}
