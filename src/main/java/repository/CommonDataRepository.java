package repository;

/**
 * The shared reference data of the app that CountriesUseCase holds. No first-commit caller calls
 * a member of it yet.
 */
public interface CommonDataRepository {
}
