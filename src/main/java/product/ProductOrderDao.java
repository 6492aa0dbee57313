package product;

/**
 * Room DAO of RoomDB.productOrderDao. Its queries are added with the callers that use them.
 */
public abstract class ProductOrderDao {
}
