/*
 * Single shared instance of this FieldRule subtype, with no own fields.
 */
package validation;

public final class TimeRule extends FieldRule {

    public static final TimeRule instance = new TimeRule();
}
