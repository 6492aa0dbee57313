package records;

/**
 * A finished analytics event, as CompatHelpers.buildWithKey returns it.
 */
public interface ResultRecord {
}
