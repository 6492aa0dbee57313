package values;

/**
 * Gives the numeric value CompatHelpers.buildWithKey sets on an analytics event.
 */
public interface ValueSource {
    double value();
}
