package repository;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.Single;

/** The photo booth as a component whose data may be stored already. PrivaRioStorage implements it. */
public interface PhotoBoothRepository {

    /** True when photos of the component are stored. */
    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);
}
