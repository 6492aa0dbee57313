/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class PostalCodeRule extends FieldRule {

    public static final PostalCodeRule instance = new PostalCodeRule();
}
