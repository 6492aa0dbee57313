package quizapp;

import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import venuesdb.VenuesCategoryCountRow;

/**
 * Room DAO of RoomDB.quizAppDao: the venues_categories table (VenuesCategoryDB rows), as
 * VenuesStorage uses it.
 */
public abstract class QuizAppDao {

    /** Deletes the categories of a venues component (their venues cascade). */
    public abstract void deleteByComponentId(int componentId);

    /** Inserts the categories, ignoring those whose key is stored. */
    public abstract void insertAll(List categories);

    /** The component's categories in their order. */
    public abstract Single<List<VenuesCategoryDB>> getVenuesCategories(int componentId);

    /** The component's categories with their venue counts , on every change. */
    public abstract Observable<List<VenuesCategoryCountRow>> observeVenuesCategoriesWithCount(int componentId);
}
