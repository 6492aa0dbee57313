package validation;

/**
 * A country check that found no such country: the first country starting with the text typed, ""
 * when none does.
 */
public final class CountryNotFoundRule extends FieldRule {

    public final String suggestion;

    public CountryNotFoundRule(String suggestion) {
        this.suggestion = suggestion;
    }
}
