package remote;

/**
 * The remote data source the storages hold; every remote call casts it to
 * com.quaderel.data.rest.RestApiManager, which implements it.
 */
public interface RemoteDataSource {
}
