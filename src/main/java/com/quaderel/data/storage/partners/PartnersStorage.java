/*
 * Reads partners, partner categories and contact persons from Room, and loads partners from the
 * server. Most reads are one-shot Singles that run a bound query and map the rows through a mapper
 * object; observePartnerCategories is a live query that emits again as its tables change.
 * loadPartners sends the component id and last sync date to RestApiManager, runs a handler bound
 * to this storage and the request body on success, then maps the response. restApi must be a
 * RestApiManager, because loadPartners casts it.
 */
package com.quaderel.data.storage.partners;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import adapters.FunctionAdapter;
import app.database.mapper.RoomQueryCallable;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import partners.LoadPartnersDomainBody;
import partners.ObservePartnerCategoriesDomainBody;
import partners.PartnersByComponentsDomainBody;
import partners.SearchPartnersParams;
import product.PartnerCategoryQueryCallable;
import product.PartnerQueryCallable;
import product.ProductCategoryDao;
import product.ProductDao;
import product.ProductOrderDao;
import kotlin.collections.CollectionsKt;
import remote.RemoteDataSource;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import storage.PartnersDataSource;

public final class PartnersStorage implements PartnersDataSource {

    public final RemoteDataSource restApi;
    public final RoomDB database;
    public final ProductOrderDao partnersDao;
    public final ProductDao partnersCategoryDao;
    public final ProductCategoryDao contactPersonDao;

    public PartnersStorage(RoomDB database,
                           ProductDao partnersCategoryDao,
                           ProductCategoryDao contactPersonDao,
                           ProductOrderDao partnersDao,
                           RemoteDataSource restApi) {
        this.restApi = restApi;
        this.database = database;
        this.partnersDao = partnersDao;
        this.partnersCategoryDao = partnersCategoryDao;
        this.contactPersonDao = contactPersonDao;
    }

    @Override
    public final Single getContactPersonsForPartner(int partnerId) {
        ProductCategoryDao dao = contactPersonDao;
        // order is quoted with backticks because it is an SQL keyword; persons come back sorted by
        // that column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partner_contact_persons WHERE partnerId=? ORDER BY `order`", 1);
        query.bindLong(1, partnerId);
        Single contactPersons = RxRoom.createSingle(new RoomQueryCallable(14, dao, query));
        PartnersStorageGetContactPersonsForPartner1 resultMapper = new PartnersStorageGetContactPersonsForPartner1();
        FunctionAdapter resultFunction = new FunctionAdapter(27, resultMapper);
        return contactPersons.map(resultFunction);
    }

    @Override
    public final Single getPartnerFromDatabase(int partnerId) {
        ProductOrderDao dao = partnersDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partners WHERE id=?", 1);
        query.bindLong(1, partnerId);
        Single partner = RxRoom.createSingle(new PartnerQueryCallable(dao, query, 1));
        PartnersStorageGetPartnerFromDatabase1 resultMapper = new PartnersStorageGetPartnerFromDatabase1();
        FunctionAdapter resultFunction = new FunctionAdapter(28, resultMapper);
        return partner.map(resultFunction);
    }

    @Override
    public final Single getPartners(PartnersByComponentsDomainBody partnersByComponentsDomainBody) {
        Iterable components;
        // The list is sized to the component count when components is a Collection, and to 10
        // otherwise.
        ArrayList<Integer> componentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(components = partnersByComponentsDomainBody.components, 10));
        for (ComponentDomainModel model : (Iterable<ComponentDomainModel>) components) {
            componentIds.add(Integer.valueOf(model.id));
        }
        ProductOrderDao dao = partnersDao;
        // The IN list is built at run time with one placeholder per component, e.g. three
        // components give "IN (?,?,?)" and three bind slots.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("partners.*");
        builder.append(" FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId IN (");
        int size = componentIds.size();
        StringUtil.appendPlaceholders(builder, size);
        // With no components the list is empty; SQLite accepts "IN ()" and matches no rows, so the
        // result holds no partners.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        // SQLite bind indexes start at 1, and each id goes to the slot matching its place in
        // componentIds.
        int index = 1;
        for (Integer componentId : componentIds) {
            if (componentId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, componentId.intValue());
            }
            index++;
        }
        Single partners = RxRoom.createSingle(new PartnerQueryCallable(dao, query, 0));
        PartnersStorageGetPartners2 resultMapper = new PartnersStorageGetPartners2();
        FunctionAdapter resultFunction = new FunctionAdapter(3, resultMapper);
        return partners.map(resultFunction);
    }

    @Override
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody domainBody) {
        // Reads the component's categories; the mapper turns that list into the loaded flag, so
        // whether the component's data counts as loaded depends only on its stored categories.
        int componentId = domainBody.component.id;
        ProductDao dao = this.partnersCategoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partners_categories WHERE partnersComponentId=? ORDER BY `order`", 1);
        query.bindLong(1, componentId);
        Single categories = RxRoom.createSingle(new PartnerCategoryQueryCallable(dao, query, 1));
        PartnersStorageIsComponentDataLoaded1 resultMapper = PartnersStorageIsComponentDataLoaded1.INSTANCE;
        FunctionAdapter resultFunction = new FunctionAdapter(0, resultMapper);
        return categories.map(resultFunction);
    }

    @Override
    public final Single loadPartners(LoadPartnersDomainBody domainBody) {
        Single request = ((RestApiManager) restApi).getPartners(domainBody.componentId, domainBody.lastUpdateDateForSync);
        PartnersStorageLoadPartners1 loadedHandler = new PartnersStorageLoadPartners1(this, domainBody);
        FunctionAdapter loadedFunction = new FunctionAdapter(1, loadedHandler);
        Single handled = request.doOnSuccess(loadedFunction);
        PartnersStorageLoadPartners2 resultMapper = PartnersStorageLoadPartners2.INSTANCE;
        FunctionAdapter resultFunction = new FunctionAdapter(2, resultMapper);
        return handled.map(resultFunction);
    }

    @Override
    public final Observable observePartnerCategories(ObservePartnerCategoriesDomainBody domainBody) {
        ProductDao dao = this.partnersCategoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partners_categories WHERE  partnersComponentId=? ORDER BY `order`", 1);
        query.bindLong(1, domainBody.componentId);
        // Partners is watched as well as partners_categories, so changes to partners also make the
        // categories emit again.
        String[] tables = {"partners", "partners_categories"};
        PartnerCategoryQueryCallable callable = new PartnerCategoryQueryCallable(dao, query, 0);
        // Uses the DAO's own database, and true makes Room run the query inside a transaction.
        Observable categories = RxRoom.createObservable(dao.database, true, tables, callable);
        PartnersStorageObservePartnerCategories1 resultMapper = new PartnersStorageObservePartnerCategories1();
        FunctionAdapter resultFunction = new FunctionAdapter(26, resultMapper);
        return categories.map(resultFunction);
    }

    @Override
    public final Single searchPartnersFromComponent(SearchPartnersParams domainBody) {
        ProductOrderDao dao = partnersDao;
        // Both LIKE patterns wrap the search text in wildcards, so "art" matches a name or subname
        // such as "Smart Ltd"; SQLite's LIKE ignores case only for ASCII letters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT partners.* FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId=? AND (partners.name LIKE '%' || ? || '%' OR partners.subname LIKE '%' || ? || '%' )",
                3);
        query.bindLong(1, domainBody.componentId);
        String searchText = domainBody.searchText;
        // The same text fills slots 2 and 3; a null text makes both LIKE checks NULL, so no
        // partner matches.
        if (searchText == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, searchText);
        }
        if (searchText == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, searchText);
        }
        Single partners = RxRoom.createSingle(new PartnerQueryCallable(dao, query, 2));
        PartnersStorageSearchPartnersFromComponent1 resultMapper = new PartnersStorageSearchPartnersFromComponent1();
        FunctionAdapter resultFunction = new FunctionAdapter(29, resultMapper);
        return partners.map(resultFunction);
    }
}
