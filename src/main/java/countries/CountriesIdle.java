/*
 * Single shared instance of the idle CountriesState; it has no fields.
 */
package countries;

public final class CountriesIdle extends CountriesState {

    public static final CountriesIdle instance = new CountriesIdle();
}
