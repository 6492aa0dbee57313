package countries;

/**
 * Base of the states of the country field: idle, loading, the list, an auto-completed or an
 * invalid country.
 */
public abstract class CountriesState {
}
