/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class RequiredRule extends FieldRule {

    public static final RequiredRule instance = new RequiredRule();
}
