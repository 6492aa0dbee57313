/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class DateRule extends FieldRule {

    public static final DateRule instance = new DateRule();
}
