/*
 * Mutable pair of a size and a timestamp, both starting at 0 until assigned.
 */
package app.sync;

public final class SyncState {
    public int size;
    public long timestamp;
}
