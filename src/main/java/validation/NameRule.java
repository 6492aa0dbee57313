/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class NameRule extends FieldRule {

    public static final NameRule instance = new NameRule();
}
