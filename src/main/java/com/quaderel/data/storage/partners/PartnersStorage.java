package com.quaderel.data.storage.partners;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import adapters.PartnerFunction;
import app.database.mapper.RoomQueryCallable;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;
import dr.g_2;
import functions.IndexedFunction;
import io.reactivex.internal.operators.single.c_2;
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
import qq.l_2;
import qq.u_2;
import qr.n_2;
import remote.RemoteDataSource;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import rx.ReactiveSingleMap;
import storage.PartnersDataSource;

/**
 * Partners, their categories and contact persons, read from Room and loaded from the remote API
 * per component.
 */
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
    public final c_2 getContactPersonsForPartner(int partnerId) {
        ProductCategoryDao dao = contactPersonDao;
        // `order` is backticked because ORDER is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partner_contact_persons WHERE partnerId=? ORDER BY `order`", 1);
        query.bindLong(1, partnerId);
        u_2 contactPersons = RxRoom.createSingle(new RoomQueryCallable(14, dao, query));
        PartnersStorage$getContactPersonsForPartner$1 resultMapper = new PartnersStorage$getContactPersonsForPartner$1();
        IndexedFunction resultFunction = new IndexedFunction(27, resultMapper);
        return new c_2(contactPersons, resultFunction, 2);
    }

    @Override
    public final c_2 getPartnerFromDatabase(int partnerId) {
        ProductOrderDao dao = partnersDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partners WHERE id=?", 1);
        query.bindLong(1, partnerId);
        u_2 partner = RxRoom.createSingle(new PartnerQueryCallable(dao, query, 1));
        PartnersStorage$getPartnerFromDatabase$1 resultMapper = new PartnersStorage$getPartnerFromDatabase$1();
        IndexedFunction resultFunction = new IndexedFunction(28, resultMapper);
        return new c_2(partner, resultFunction, 2);
    }

    @Override
    public final c_2 getPartners(PartnersByComponentsDomainBody partnersByComponentsDomainBody) {
        Iterable components;
        // The list starts with a capacity derived from the components. Ids come from int fields,
        // so none is null here.
        ArrayList<Integer> componentIds = new ArrayList<>(n_2.w(components = partnersByComponentsDomainBody.components));
        for (ComponentDomainModel model : (Iterable<ComponentDomainModel>) components) {
            componentIds.add(Integer.valueOf(model.id));
        }
        ProductOrderDao dao = partnersDao;
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("partners.*");
        // Partners are matched through their category's component. A partner whose category has no
        // component match is left out.
        builder.append(" FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId IN (");
        int size = componentIds.size();
        // One placeholder per id: three components give "IN (?,?,?)". With no components the
        // clause is "IN ()", which SQLite evaluates as false, so no rows come back.
        StringUtil.appendPlaceholders(builder, size);
        // The argument count must equal the number of placeholders. Any parameter added before the
        // IN list must be counted here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        // SQLite bind indexes start at 1, in the same order as the placeholders.
        int index = 1;
        for (Integer componentId : componentIds) {
            if (componentId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, componentId.intValue());
            }
            index++;
        }
        u_2 partners = RxRoom.createSingle(new PartnerQueryCallable(dao, query, 0));
        PartnersStorage$getPartners$2 resultMapper = new PartnersStorage$getPartners$2();
        PartnerFunction resultFunction = new PartnerFunction(3, resultMapper);
        return new c_2(partners, resultFunction, 2);
    }

    @Override
    public final c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody domainBody) {
        int componentId = domainBody.component.id;
        ProductDao dao = this.partnersCategoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partners_categories WHERE partnersComponentId=? ORDER BY `order`", 1);
        query.bindLong(1, componentId);
        // This reads the stored categories of the component. The shared INSTANCE mapper turns that
        // list into the result.
        u_2 categories = RxRoom.createSingle(new PartnerCategoryQueryCallable(dao, query, 1));
        PartnersStorage$isComponentDataLoaded$1 resultMapper = PartnersStorage$isComponentDataLoaded$1.INSTANCE;
        PartnerFunction resultFunction = new PartnerFunction(0, resultMapper);
        return new c_2(categories, resultFunction, 2);
    }

    @Override
    public final c_2 loadPartners(LoadPartnersDomainBody domainBody) {
        // Only componentId and lastUpdateDateForSync go to the server. The handler gets the whole
        // body.
        c_2 request = ((RestApiManager) restApi).getPartners(domainBody.componentId, domainBody.lastUpdateDateForSync);
        PartnersStorage$loadPartners$1 loadedHandler = new PartnersStorage$loadPartners$1(this, domainBody);
        PartnerFunction loadedFunction = new PartnerFunction(1, loadedHandler);
        ReactiveSingleMap handled = new ReactiveSingleMap(request, loadedFunction, 3);
        PartnersStorage$loadPartners$2 resultMapper = PartnersStorage$loadPartners$2.INSTANCE;
        PartnerFunction resultFunction = new PartnerFunction(2, resultMapper);
        return new c_2(handled, resultFunction, 2);
    }

    @Override
    public final g_2 observePartnerCategories(ObservePartnerCategoriesDomainBody domainBody) {
        ProductDao dao = this.partnersCategoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partners_categories WHERE  partnersComponentId=? ORDER BY `order`", 1);
        query.bindLong(1, domainBody.componentId);
        // "partners" is listed even though only partners_categories is read, so partner changes
        // also re-emit the categories.
        String[] tables = {"partners", "partners_categories"};
        PartnerCategoryQueryCallable callable = new PartnerCategoryQueryCallable(dao, query, 0);
        // The true argument runs the query inside a transaction.
        l_2 categories = RxRoom.createObservable(dao.database, true, tables, callable);
        PartnersStorage$observePartnerCategories$1 resultMapper = new PartnersStorage$observePartnerCategories$1();
        IndexedFunction resultFunction = new IndexedFunction(26, resultMapper);
        return new g_2(categories, resultFunction, 2);
    }

    @Override
    public final c_2 searchPartnersFromComponent(SearchPartnersParams domainBody) {
        ProductOrderDao dao = partnersDao;
        // The same search text is bound twice, once for name and once for subname. A partner
        // matches if either contains it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT partners.* FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId=? AND (partners.name LIKE '%' || ? || '%' OR partners.subname LIKE '%' || ? || '%' )",
                3);
        query.bindLong(1, domainBody.componentId);
        String searchText = domainBody.searchText;
        // A null text binds NULL. Then '%' || NULL || '%' is NULL, LIKE gives NULL, and no partner
        // matches.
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
        u_2 partners = RxRoom.createSingle(new PartnerQueryCallable(dao, query, 2));
        PartnersStorage$searchPartnersFromComponent$1 resultMapper = new PartnersStorage$searchPartnersFromComponent$1();
        IndexedFunction resultFunction = new IndexedFunction(29, resultMapper);
        return new c_2(partners, resultFunction, 2);
    }
}
