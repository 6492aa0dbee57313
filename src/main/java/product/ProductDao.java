package product;

/**
 * Room DAO of RoomDB.productDao. Its queries are added with the callers that use them.
 */
public abstract class ProductDao {
}
