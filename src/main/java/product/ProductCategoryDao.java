package product;

/**
 * Room DAO of RoomDB.productCategoryDao. Its queries are added with the callers that use them.
 */
public abstract class ProductCategoryDao {
}
