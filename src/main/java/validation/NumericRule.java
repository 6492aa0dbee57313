/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class NumericRule extends FieldRule {

    public static final NumericRule instance = new NumericRule();
}
