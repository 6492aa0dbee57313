package rest;

/**
 * The REST domain repository; CompatHelpers.createEmptyResultFromC only checks it for null.
 */
public interface RestDomainRepository {
}
