/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class PhoneRule extends FieldRule {

    public static final PhoneRule instance = new PhoneRule();
}
