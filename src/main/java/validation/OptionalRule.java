/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class OptionalRule extends FieldRule {

    public static final OptionalRule instance = new OptionalRule();
}
