/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class UrlRule extends FieldRule {

    public static final UrlRule instance = new UrlRule();
}
