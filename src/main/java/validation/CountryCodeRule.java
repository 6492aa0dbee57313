/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class CountryCodeRule extends FieldRule {

    public static final CountryCodeRule instance = new CountryCodeRule();
}
