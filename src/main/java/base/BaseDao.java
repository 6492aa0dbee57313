package base;

/**
 * Base of the Room DAOs. The int constructor is the one the DAO bases call with 0.
 */
public abstract class BaseDao {
    public BaseDao() {
    }

    public BaseDao(int flags) {
    }
}
