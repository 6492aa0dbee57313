package data;

/**
 * A data repository; CompatHelpers.createEmptyResultFromT only checks it for null.
 */
public interface DataRepository {
}
