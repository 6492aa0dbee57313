package quizapp;

import com.quaderel.data.database.model.venues.VenueDB;

import java.util.List;

import io.reactivex.Single;

/**
 * Room DAO of RoomDB.quizAppResultDao: the venues table (VenueDB rows), as VenuesStorage uses it.
 */
public abstract class QuizAppResultDao {

    /** Inserts the venues, ignoring those whose key is stored. */
    public abstract void insertAll(List venues);

    /** The stored venues of a venues component. */
    public abstract Single<List<VenueDB>> getVenuesFromComponent(int componentId);

    /** The component's venues whose name contains the text. */
    public abstract Single<List<VenueDB>> searchVenues(int componentId, String text);
}
