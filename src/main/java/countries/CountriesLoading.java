/*
 * Single shared instance of the loading CountriesState; it has no fields.
 */
package countries;

public final class CountriesLoading extends CountriesState {

    public static final CountriesLoading instance = new CountriesLoading();
}
