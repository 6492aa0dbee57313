package validation;

/**
 * A country check that found the country: its name as the country list spells it.
 */
public final class CountryFoundRule extends FieldRule {

    public final String country;

    public CountryFoundRule(String country) {
        this.country = country;
    }
}
